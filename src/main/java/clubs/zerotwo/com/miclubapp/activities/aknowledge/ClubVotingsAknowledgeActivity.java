/*
 * Shows one acknowledgement category: its vote count, name colours, banner and a single-column
 * list of its votes, with a config label as the title. onCreate takes the member from the
 * inherited context, the category from the AcknowledgeContext singleton and the config from an
 * intent extra, and closes the screen when the member or the category is missing. After the views
 * are bound, init sets up the list and calls setupInfoCategory, which fills the header and builds
 * the adapter. Tapping a vote opens the detail activity with that vote and the same config. Only
 * the config is kept across recreation.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubListableHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.AcknowledgeContext;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeVoting;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_club_aknowledge_votings)
public class ClubVotingsAknowledgeActivity extends ClubesActivity {

    ClubAcknowledgeCategory mCategory;
    ClubAcknowledgeConfig mConfig;
    public static final String CONFIG_DETAIL_PARAM = "CONFIG_DETAIL_PARAM";

    ClubMember mMember;
    private static final int SHOW_FILTER_MEMBER = 17777;

    @ViewById
    Button title;

    @ViewById
    RelativeLayout parentLayout;

    @ViewById
    View mServiceProgressView;

    @ViewById
    TextView countCategory,nameCategory;

    @ViewById
    ImageView categoryImage;
    @ViewById
    RecyclerView aknowledgeList;
    @ViewById
    ProgressBar categoryProgress;
    DisplayMetrics displaymetrics;

    @Bean
    ClubServiceClient service;
    RecyclerFilterAdapter<ClubAcknowledgeVoting, ClubListableHolder> mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMember = mContext.getMemberInfo(null);
        // The category is read from the shared AcknowledgeContext, not the intent, so it is not
        // part of the saved state.
        mCategory = AcknowledgeContext.getInstance().getmCategory();
        mConfig =  getIntent().getParcelableExtra(CONFIG_DETAIL_PARAM);

        // finish() only requests closing; creation goes on, which is why setupInfoCategory checks
        // mCategory again.
        if(mCategory==null)
            finish();

        if (mMember==null)
            finish();
    }

    @AfterViews
    public void init(){
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo(true, null);
        // One span in vertical orientation, not reversed, which gives a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        aknowledgeList.setNestedScrollingEnabled(false);
        aknowledgeList.setLayoutManager(gridLayoutManager);
        // Declares that adapter updates do not change the list's own size, so RecyclerView can
        // skip a full layout pass for them.
        aknowledgeList.setHasFixedSize(true);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        aknowledgeList.addItemDecoration(mDividerItemDecoration);
        // Called last so the list already has its layout manager and divider before setupComments
        // attaches an adapter.
        setupInfoCategory();
    }

    @UiThread
    public void setupInfoCategory(){
        if(mCategory!=null) {
            // String concatenation turns the count into text, so 12 becomes "12"; if votes is an
            // int, setText(int) would instead treat it as a string resource id.
            countCategory.setText(""+mCategory.votes);

            // Color.parseColor throws on a malformed value such as "#12AB", and the catch keeps
            // both labels at their current colours; both calls use the same string, so either both
            // labels are recoloured or neither is.
            try {
                if (!TextUtils.isEmpty(mCategory.textColor)) {
                    countCategory.setTextColor(Color.parseColor(mCategory.textColor));
                    nameCategory.setTextColor(Color.parseColor(mCategory.textColor));
                }
            } catch (Exception ex) {
            }

            displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // The list screen uses imageBanner, not imageDetailBanner; an empty URL shows the
            // empty thumbnail and hides the spinner at once, since no load is started.
            if (!TextUtils.isEmpty(mCategory.imageBanner)) {
                ImageLoader.getInstance().displayImage(mCategory.imageBanner, categoryImage, options,
                        new ClubSimpleImageLoadingListener(categoryProgress));
            } else {
                categoryImage.setImageResource(R.drawable.thumbail_empty);
                categoryProgress.setVisibility(View.GONE);
            }

            // Uses the metrics read just above with the ratio 0.312, where the detail screen uses
            // 0.4087.
            Utils.setupHeightImage(categoryImage, displaymetrics, 0.312);
            // Runs only inside the category check, because setupComments reads mCategory.votings
            // without checking mCategory itself.
            setupComments();
        }

        // Checked apart from the category, so the label is set even when the category is null.
        if(mConfig!=null && !TextUtils.isEmpty(mConfig.labelMyAcknowledge)) {
            title.setText(mConfig.labelMyAcknowledge);
        }

    }

    private void setupComments() {
        // Null votings leave the list without an adapter, so it shows no rows; an empty list still
        // gets an adapter.
        if (mCategory.votings==null){
            return;
        }

        mAdapter=new RecyclerFilterAdapter<ClubAcknowledgeVoting,ClubListableHolder>(mCategory.votings,R.layout.activity_club_aknowledge_item_cell,ClubListableHolder.class) {
            @Override
            protected void populateViewHolder(ClubListableHolder viewHolder, ClubAcknowledgeVoting model, int position) {
                // Each row is bound with the inherited club colour and its own click listener.
                viewHolder.setData(colorClub, model,new ClubListableHolder.OnItemListener() {
                    @Override
                    public void onItemSelected(ClubListable item) {
                        ClubAcknowledgeVoting selectedRow =(ClubAcknowledgeVoting) item;
                        // The extras use the detail screen's own keys so its onCreate finds the
                        // vote and config; the category is not passed because that screen reads it
                        // from AcknowledgeContext as well.
                        Intent detail = new Intent(ClubVotingsAknowledgeActivity.this,ClubDetailAknowledgeActivity_.class );
                        detail.putExtra(ClubDetailAknowledgeActivity.DETAIL_PARAM,selectedRow);
                        detail.putExtra(ClubDetailAknowledgeActivity.CONFIG_DETAIL_PARAM,mConfig);
                        startActivity(detail);
                    }
                });
            }
        };
        aknowledgeList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

     @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the config read from the intent in onCreate; mCategory and mMember are not
        // saved and are read again in onCreate on recreation.
        mConfig =  savedInstanceState.getParcelable(CONFIG_DETAIL_PARAM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CONFIG_DETAIL_PARAM,mConfig);
    }

}
