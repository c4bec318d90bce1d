/*
 * Builds the employee mail screen. After the views bind, the mail configuration loads on a
 * background thread, and its receive and delivery icons are then shown on the UI thread. The
 * loaded configuration is kept in mailConfig and passed to the receive form. The delivery button
 * opens the number screen, and the filter button opens the mail list for the typed search text.
 * getUIMailConfig is a UI-thread method that calls the background getMailConfig through
 * AndroidAnnotations, so the service call runs off the main thread.
 */
package clubs.zerotwo.com.miclubapp.employees.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.mail.ClubMailListActivity;
import clubs.zerotwo.com.miclubapp.activities.mail.ClubMailNumberActivity;
import clubs.zerotwo.com.miclubapp.activities.mail.ClubMailReceiveFormActivity_;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubBaseFragment;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_employee_club_mail)
public class ClubMailEmployeeFragment extends ClubBaseFragment {

    @ViewById
    ProgressBar deliveryProgress;
    @ViewById
    ProgressBar receiveProgress;

    @ViewById
    ImageView deliveryImage;
    @ViewById
    ImageView receiveImage;
    @ViewById
    View mServiceProgressView;

    @ViewById
    EditText searchText;

    @ViewById
    ViewGroup parentLayout;
    @ViewById
    LinearLayout parentAuths;

    @Bean
    ClubServiceClient service;

    /**
     * Null until getMailConfig succeeds; the receive form gets null if tapped before the load ends
     * or after it failed.
     */
    ClubMailConfig mailConfig;

    @AfterViews
    protected void init(){
        super.init();
        // The base class's parentClubLayout and mProgressView point at this layout's views before
        // setupClubInfo runs and before the first showProgressDialog call.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        getUIMailConfig();
    }

    public ClubMailEmployeeFragment() {
    }

    @UiThread
    public void getUIMailConfig(){
        // Calling it from init starts one config load each time the views are created.
        getMailConfig();
    }

    /**
     * On an error its message is shown; mailConfig stays null and setImages only hides the progress.
     */
    @Background(id = "getMailConfig")
    public void getMailConfig(){
        showProgressDialog(true);
        try {
            mailConfig = service.getMailConfig(getActivity());
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // setImages is posted after success and failure alike, so the progress shown above is
        // hidden whenever the fragment is still attached.
        setImages();
    }

    @UiThread
    public void setImages(){
        // The user may have left the screen while the config loaded.
        if(getActivity() == null){
            return;
        }
        showProgressDialog(false);
        if(mailConfig == null){
            return;
        }
        // receiveIcon is shown in receiveImage and deliveryIcon in deliveryImage, each with its
        // own progress bar.
        if(!TextUtils.isEmpty(mailConfig.receiveIcon)){
            ImageLoader.getInstance().displayImage(mailConfig.receiveIcon,
                    receiveImage,
                    options,
                    new ClubSimpleImageLoadingListener(receiveProgress));
        }

        if(!TextUtils.isEmpty(mailConfig.deliveryIcon)){
            ImageLoader.getInstance().displayImage(mailConfig.deliveryIcon,
                    deliveryImage,
                    options,
                    new ClubSimpleImageLoadingListener(deliveryProgress));
        }
    }

    /**
     * Returns the generated subclass with an empty argument bundle.
     */
    public static ClubMailEmployeeFragment_ newInstance() {
        ClubMailEmployeeFragment_ fragment = new ClubMailEmployeeFragment_();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Click(R.id.receiveButton)
    public void receiveAction(){
        Intent intent = new Intent(getActivity(), ClubMailReceiveFormActivity_.class);
        // The config travels under the key PARAM_EXTRA_MAIL_CONFIG as it is, including null.
        intent.putExtra("PARAM_EXTRA_MAIL_CONFIG", mailConfig);
        startActivity(intent);
    }

    @Click(R.id.deliveryButton)
    public void deliveryAction(){
        startActivity(new Intent(getActivity(), ClubMailNumberActivity.class));
    }

    @Click(R.id.filterButton)
    public void filterButton(){
        // An earlier error is cleared first, so a valid value removes the old hint.
        searchText.setError(null);
        String value = searchText.getText().toString();
        // An empty field gets the empty_field error and opens nothing. Otherwise the text goes
        // under ClubMailListActivity.PARAM_TAG; typing 305, for example, opens the list with the
        // tag 305.
        if(TextUtils.isEmpty(value)){
            searchText.setError(getString(R.string.empty_field));
        }else{
            Intent intent = new Intent(getActivity(), ClubMailListActivity.class);
            intent.putExtra(ClubMailListActivity.PARAM_TAG, value);
            startActivity(intent);
        }
    }






}
