/*
 * First screen of the app. When the views are ready it fetches the club's system parameters in the
 * background, passing the stored member's id if there is one, and then redraws on the UI thread.
 * The redraw reads the stored member to choose between the sign-in form and the module buttons,
 * and applies the club colour and field labels now held in the context. Signing in checks the
 * fields on the UI thread, encrypts them in the background and redraws the same way. The module
 * buttons swap a fragment into the module container.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.employees.fragments.ClubMailEmployeeFragment;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubAcknowledgeFragment;
import clubs.zerotwo.com.miclubapp.fragments.main.deliveries.ClubDeliveryRestaurantsFragment;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Start screen: loads the club's parameters, signs the user in when no member is stored, then
 * offers the modules and shows the chosen one below them.
 */
@EActivity(R.layout.activity_club_main)
public class ClubMainActivity extends ClubesActivity {

    @ViewById
    RelativeLayout parentLayout;
    @ViewById
    View mServiceProgressView;
    @ViewById
    LinearLayout loginLayout;
    @ViewById
    LinearLayout modulesLayout;
    @ViewById
    EditText userText;
    @ViewById
    EditText passwordText;

    @Bean
    ClubServiceClient service;

    /**
     * Copied from the fields on the UI thread by loginButton and read by signIn on its background
     * thread.
     */
    String user;
    String password;

    @AfterViews
    public void init() {
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        // First pass uses the stored or default colour and hides the progress view; showStart
        // redraws once the parameters come back.
        setupClubInfo(true, null);
        getParameters();
    }

    /**
     * The parameters set the club's colour; the start goes on even when they could not be loaded.
     */
    @Background(id = "getParameters")
    public void getParameters() {
        showProgressDialog(true);
        // A null default means no member is stored, so the id sent is null before the first
        // sign-in.
        ClubMember member = mContext.getMemberInfo(null);
        try {
            service.getSystemParameters(this, member != null ? member.idMember : null);
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
        // Reached after success and after either caught failure, so the screen leaves the progress
        // state and shows either the form or the modules.
        showStart();
    }

    @UiThread
    public void showStart() {
        // Passing false leaves the progress view as it is and only reapplies the colour, which the
        // parameter call may have changed.
        setupClubInfo(false, null);
        boolean signedIn = mContext.getMemberInfo(null) != null;
        // Exactly one of the two panes is visible: the modules when a member is stored, the
        // sign-in form otherwise.
        loginLayout.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        modulesLayout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        // Club labels replace the hints only when present; otherwise the layout's own hints stay.
        if (!TextUtils.isEmpty(mContext.getLabelUser())) {
            userText.setHint(mContext.getLabelUser());
        }
        if (!TextUtils.isEmpty(mContext.getLabelPassword())) {
            passwordText.setHint(mContext.getLabelPassword());
        }
    }

    @Click
    public void loginButton() {
        userText.setError(null);
        passwordText.setError(null);
        user = userText.getText().toString();
        password = passwordText.getText().toString();
        // Only the first empty field gets an error, and nothing is sent until both fields are
        // filled.
        if (TextUtils.isEmpty(user)) {
            userText.setError(getString(R.string.empty_field));
        } else if (TextUtils.isEmpty(password)) {
            passwordText.setError(getString(R.string.empty_field));
        } else {
            signIn();
        }
    }

    /**
     * Sends the sign-in fields encrypted, as the server expects them.
     */
    @Background(id = "signIn")
    public void signIn() {
        showProgressDialog(true);
        try {
            // LinkedHashMap keeps insertion order, so the JSON is {"Usuario":"...","Clave":"..."}
            // in that order before it is encrypted.
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("Usuario", user);
            fields.put("Clave", password);
            // Jackson's JsonProcessingException is an IOException, so a failure to build this JSON
            // also ends in the connection-error dialog.
            String data = SCManager.getInstance().encrypt(new ObjectMapper().writeValueAsString(fields));
            service.login(this, data);
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
        // Redraws from the stored member, so the modules appear only if a member is stored after
        // the sign-in call.
        showStart();
    }

    @Click
    public void acknowledgeButton() {
        showModule(ClubAcknowledgeFragment.newInstance());
    }

    @Click
    public void mailButton() {
        showModule(ClubMailEmployeeFragment.newInstance());
    }

    @Click
    public void deliveriesButton() {
        // The restaurants screen is created from an empty argument map.
        showModule(ClubDeliveryRestaurantsFragment.newInstance(new HashMap<String, Object>()));
    }

    private void showModule(Fragment fragment) {
        // Replaces without adding to the back stack: the container holds one module at a time, and
        // each tap builds a fresh fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.moduleContainer, fragment).commit();
    }
}
