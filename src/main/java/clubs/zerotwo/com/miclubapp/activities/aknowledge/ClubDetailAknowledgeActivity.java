/*
 * Shows the detail of one acknowledgement vote: a banner from the category held in the
 * AcknowledgeContext singleton, the vote's date, name and comment, and a title label from the
 * config. onCreate reads the category from the singleton and the vote and config from intent
 * extras. Views are bound later, and then init runs and calls setupInfoCategory to fill them. Only
 * the vote is saved and restored across recreation, while the category is read again from the
 * singleton.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.AcknowledgeContext;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeVoting;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_club_aknowledge_detail)
public class ClubDetailAknowledgeActivity extends ClubesActivity{

    ClubAcknowledgeCategory mCategory;
    ClubAcknowledgeConfig mConfig;

    ClubAcknowledgeVoting mVoting;
    public static final String DETAIL_PARAM = "DETAIL_PARAM";
    public static final String CONFIG_DETAIL_PARAM = "CONFIG_DETAIL_PARAM";

    @ViewById
    RelativeLayout parentLayout;

    @ViewById
    View mServiceProgressView;
    @ViewById
    ImageView categoryImage;
    @ViewById
    ProgressBar categoryProgress;
    @ViewById
    TextView title,title1,title2,title3;

    DisplayMetrics displaymetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category comes from shared singleton state rather than the intent, so the screen
        // that opens this one must have set it first; a null here closes the activity.
        mCategory = AcknowledgeContext.getInstance().getmCategory();
        mVoting =  getIntent().getParcelableExtra(DETAIL_PARAM);
        mConfig = getIntent().getParcelableExtra(CONFIG_DETAIL_PARAM);

        // finish() only asks for the activity to close; creation goes on, which is why
        // setupInfoCategory checks mCategory for null again.
        if(mCategory==null)
            finish();

    }

    @AfterViews
    public void init(){
        // Hands the bound views to fields inherited from ClubesActivity before setupClubInfo is
        // called.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo(true, null);
        setupInfoCategory();


    }

    @UiThread
    public void setupInfoCategory(){

        if(mCategory!=null) {

            displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // A null or empty banner URL shows the empty thumbnail and hides the spinner directly,
            // since no image load is started.
            if (!TextUtils.isEmpty(mCategory.imageDetailBanner)) {
                ImageLoader.getInstance().displayImage(mCategory.imageDetailBanner, categoryImage, options,
                        new ClubSimpleImageLoadingListener(categoryProgress));
            } else {
                categoryImage.setImageResource(R.drawable.thumbail_empty);
                categoryProgress.setVisibility(View.GONE);
            }

            // Needs displaymetrics filled just above; the ratio here is 0.4087, where the votes
            // list screen uses 0.312 for its banner.
            Utils.setupHeightImage(categoryImage, displaymetrics, 0.4087);
            // Without a vote extra the three text rows are left untouched and only the banner is
            // set.
            if (mVoting!=null){
                title1.setText(mVoting.date);
                title2.setText(mVoting.nameVoting);
                title3.setText(getString(R.string.coments)+" "+mVoting.comment);
            }
        }

        // Checked apart from the category, so the label is set even when the category is null; an
        // empty label leaves the title unchanged.
        if(mConfig!=null && !TextUtils.isEmpty(mConfig.labelMyAcknowledge)) {

            title.setText(mConfig.labelMyAcknowledge);

        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the vote read from the intent in onCreate with the saved one; mConfig is not
        // saved and is read from the intent again when the activity is recreated.
        mVoting =  savedInstanceState.getParcelable(DETAIL_PARAM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(DETAIL_PARAM,mVoting);
    }

}
