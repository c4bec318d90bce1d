/*
 * Shows the acknowledgement screen for the current member: three title buttons, a row of category
 * buttons at the top, and two single-column category lists. Loading starts in onCreate through
 * getUIConfig, then runs getAcknowledgeConfig and getCategoryDetail on a background thread,
 * posting setLabels and showCategories to the UI thread. acknowledgeConfig supplies the two
 * category ids used to fetch categoriesLeavingMark and categoriesSecurity. The first list fills
 * both the top buttons and aknowledgeList, and the second fills aknowledgeList2. A top button
 * opens the create screen and a list row opens the votings screen; each sends the config as an
 * extra and places the chosen category in AcknowledgeContext.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.aknowledge.ClubCreateAknowledgeActivity_;
import clubs.zerotwo.com.miclubapp.activities.aknowledge.ClubTextDetailActivity_;
import clubs.zerotwo.com.miclubapp.activities.aknowledge.ClubVotingsAknowledgeActivity_;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubAcknowledgeCategoryHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.AcknowledgeContext;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_aknowledge_club)
public class ClubAcknowledgeFragment extends ClubBaseFragment {

    @ViewById
    Button title;

    @ViewById
    Button title2;
    @ViewById
    Button title3;

    @ViewById
    RecyclerView aknowledgeList;

    @ViewById
    RecyclerView aknowledgeList2;

    @ViewById
    View mServiceProgressView;

    @ViewById
    RelativeLayout parentLayout;

    @ViewById
    LinearLayout parentTopButtons;

    @Bean
    ClubServiceClient service;

    /**
     * Both are set by getCategoryDetail and stay null until a load with both category ids
     * succeeds.
     */
    List<ClubAcknowledgeCategory> categoriesLeavingMark;
    List<ClubAcknowledgeCategory> categoriesSecurity;

    /**
     * Null until getAcknowledgeConfig succeeds. It supplies the category ids, the three labels,
     * the detail text, and the extra sent to both detail screens.
     */
    ClubAcknowledgeConfig acknowledgeConfig;
    DisplayMetrics displaymetrics;

    ClubMember mMember;

    @AfterViews
    protected void init() {
        super.init();
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();


        // The member is read once here; while it is null, neither the config load nor the category
        // load makes a request.
        mMember = mContext.getMemberInfo(null);


        // Span count 1 makes each grid a single vertical column. setHasFixedSize(true) tells the
        // RecyclerView that changes to its items do not change its own size.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);

        aknowledgeList.setNestedScrollingEnabled(false);
        aknowledgeList.setLayoutManager(mGridLayoutManager);
        aknowledgeList.setHasFixedSize(true);

        GridLayoutManager mGridLayoutManager2 = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        aknowledgeList2.setNestedScrollingEnabled(false);
        aknowledgeList2.setLayoutManager(mGridLayoutManager2);
        aknowledgeList2.setHasFixedSize(true);

    }

    /**
     * Runs after getAcknowledgeConfig; both lists load only when the config has both category ids,
     * otherwise they keep earlier values.
     */
    @Background(id = "getCategoryDetail")
    public void getCategoryDetail(){
        if(mMember == null){
            return;
        }
        showProgressDialog(true);
        try {
            if (acknowledgeConfig != null && !TextUtils.isEmpty(acknowledgeConfig.idLeavingMark) && !TextUtils.isEmpty(acknowledgeConfig.idSecurity)) {
                // The two requests run one after another. If the second throws,
                // categoriesLeavingMark is already replaced and is shown, while categoriesSecurity
                // keeps its earlier value.
                categoriesLeavingMark = service.getAcknowledgeCategories(mMember.idMember, acknowledgeConfig.idLeavingMark);
                categoriesSecurity = service.getAcknowledgeCategories(mMember.idMember, acknowledgeConfig.idSecurity);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showMessageOneButton(getString(R.string.conection_error), R.string.dialog_ok, null);
        } catch (ClubServiceClient.ServerDataException e) {
            showMessageOneButton(e.getMessage(), R.string.dialog_ok, null);
        }
        // Posted whatever happened above, so whatever lists are set get shown.
        showCategories();
        showProgressDialog(false);
    }

    @UiThread
    public void showCategories(){
        // The user may have left the screen while the categories loaded.
        if(getActivity() == null){
            return;
        }
        // The metrics are read before the lists bind, because each row sets its image height from
        // them through the displaymetrics field.
        displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        showProgressDialog(false);
        showTopParent();
        showCategoriesList(categoriesLeavingMark, aknowledgeList);
        showCategoriesList(categoriesSecurity, aknowledgeList2);
    }

    private void showTopParent(){
        if(categoriesLeavingMark == null){
            return;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // One top button per category, in list order; a null from createViewCategory is skipped.
        for (final ClubAcknowledgeCategory category : categoriesLeavingMark) {
            View elements = createViewCategory(inflater, category);
            if(elements != null){
                parentTopButtons.addView(elements);
            }
        }
    }

    /**
     * Inflates one top button with no parent, colours it, and loads category.image when it is set.
     * It returns null only when inflater is null.
     */
    private View createViewCategory(LayoutInflater inflater, final ClubAcknowledgeCategory category){
        if(inflater != null){
            RelativeLayout parent = (RelativeLayout)inflater.inflate(R.layout.activity_club_aknowledge_item_top, null);
            setColor(parent);
            ImageView recImage = parent.findViewById(R.id.recImage1);
            ProgressBar progress = parent.findViewById(R.id.recProgress1);
            if(!TextUtils.isEmpty(category.image)) {
                ImageLoader.getInstance().displayImage(category.image,
                        recImage,
                        options,
                        new ClubSimpleImageLoadingListener(progress));
            }

            // Only the config travels as the CONFIG_DETAIL_PARAM extra; the category goes through
            // the AcknowledgeContext singleton, set before startActivity.
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detail = new Intent(getActivity(), ClubCreateAknowledgeActivity_.class);
                    detail.putExtra("CONFIG_DETAIL_PARAM", acknowledgeConfig);
                    AcknowledgeContext.getInstance().setmCategory(category);
                    startActivity(detail);
                }
            });
            return parent;
        }
        return null;
    }

    @Click
    public void detailButton(){
        if(acknowledgeConfig == null){
            return;
        }
        String text = acknowledgeConfig.descriptionLeavingMark;
        Intent intent = new Intent(getActivity(), ClubTextDetailActivity_.class);
        intent.putExtra("TEXT_PARAM", text);
        intent.putExtra("TITLE_PARAM", getString(R.string.detail_acknowledge));
        startActivity(intent);
    }

    /**
     * Builds a new adapter on every call and replaces any earlier one; a null list leaves the
     * view's current adapter in place.
     */
    private void showCategoriesList(List<ClubAcknowledgeCategory> categories, RecyclerView listView) {
        if(categories == null){
            return;
        }

        if(listView == null){
            return;
        }

        RecyclerFilterAdapter<ClubAcknowledgeCategory, ClubAcknowledgeCategoryHolder> adapter = new RecyclerFilterAdapter<ClubAcknowledgeCategory, ClubAcknowledgeCategoryHolder>(categories, R.layout.activity_club_aknowledge_item_category, ClubAcknowledgeCategoryHolder.class) {
            @Override
            protected void populateViewHolder(ClubAcknowledgeCategoryHolder viewHolder, final ClubAcknowledgeCategory model, int position) {
                // colorClub and displaymetrics are read when each row binds, so rows use the
                // metrics set in showCategories.
                viewHolder.setData(colorClub, model, displaymetrics, new ClubAcknowledgeCategoryHolder.OnItemListener() {
                    @Override
                    public void onHomeItemSelected(ClubAcknowledgeCategory item) {

                        Intent detail = new Intent(getActivity(), ClubVotingsAknowledgeActivity_.class);
                        detail.putExtra("CONFIG_DETAIL_PARAM", acknowledgeConfig);
                        AcknowledgeContext.getInstance().setmCategory(item);
                        startActivity(detail);
                    }

                });
            }
        };

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }




    @UiThread
    public void getUIConfig(){
        // Passes from the UI thread into the background config load.
        getAcknowledgeConfig();
    }


    @Background(id = "getAcknowledgeConfig")
    public void getAcknowledgeConfig(){
        // These early returns come before the progress is shown, and getCategoryDetail is not
        // called in these cases either.
        if(getActivity() == null){
            return;
        }
        if(mMember == null){
            return;
        }
        showProgressDialog(true);
        try {
            acknowledgeConfig = service.getAcknowledge(mMember.idMember);
            // Posted only when the request returns without throwing.
            setLabels();
        } catch (IOException e) {
            showMessageOneButton(getString(R.string.conection_error), R.string.dialog_ok, null);
        } catch (ClubServiceClient.ServerDataException e) {
            showMessageOneButton(e.getMessage(), R.string.dialog_ok, null);
        } catch (ClubServiceClient.TimeOutException e) {
            // The category load still follows, with a null config.
            showMessageOneButton(getString(R.string.conection_error), R.string.dialog_ok, null);
            e.printStackTrace();
        }
        // Also reached after each of the three errors; getCategoryDetail then sees a null or
        // earlier config and makes no request unless both ids are present.
        getCategoryDetail();
    }

    @UiThread
    public void setLabels(){
        if(getActivity() == null){
            return;
        }
        if(acknowledgeConfig != null){
            // A label the server leaves empty keeps the layout's own text.
            if(!TextUtils.isEmpty(acknowledgeConfig.labelAcknowledge)){
                title.setText(acknowledgeConfig.labelAcknowledge);
            }
            if(!TextUtils.isEmpty(acknowledgeConfig.labelMyAcknowledge)){
                title2.setText(acknowledgeConfig.labelMyAcknowledge);
            }
            if(!TextUtils.isEmpty(acknowledgeConfig.nameSecurity)){
                title3.setText(acknowledgeConfig.nameSecurity);
            }
        }
    }

    public ClubAcknowledgeFragment() {
    }

    /**
     * Returns the generated subclass with an empty argument bundle.
     */
    public static ClubAcknowledgeFragment_ newInstance() {
        ClubAcknowledgeFragment_ fragment = new ClubAcknowledgeFragment_();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        // Starts the load each time the fragment is created. getAcknowledgeConfig stops when
        // mMember is null, so the load depends on init having set it.
        getUIConfig();
    }


}
