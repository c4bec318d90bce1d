/*
 * Collects one received item of mail for a member and posts it to the club server. When the views
 * are ready, init shows the receive icon from the mail config and starts getMailTypes in the
 * background. selectType then offers the loaded types in a single-choice dialog and keeps the one
 * picked. send checks the two text fields and the type on the UI thread and copies the texts into
 * fields, and only then starts setMailReceived, which builds the form and closes the screen once
 * the user accepts the server's message.
 */
package clubs.zerotwo.com.miclubapp.activities.mail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.dialogs.SingleChoiceDialogFragment;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Form to register a mail received for a member: the member's number, the guide number and the
 * mail type (from getMailTypes). The mail config of the extra, when there is one, gives the icon.
 */
@EActivity(R.layout.activity_club_mail_receive_form)
public class ClubMailReceiveFormActivity extends ClubesActivity {
    /**
     * Intent extra key under which onCreate reads the parcelable mail config, so callers must put
     * the config under this exact key.
     */
    public static final String PARAM_EXTRA_MAIL_CONFIG = "PARAM_EXTRA_MAIL_CONFIG";

    @ViewById
    RelativeLayout parentLayout;
    @ViewById
    View mServiceProgressView;
    @ViewById
    ImageView receiveImage;
    @ViewById
    ProgressBar receiveProgress;
    @ViewById
    EditText memberText;
    @ViewById
    EditText numberText;
    @ViewById
    Button selectType;

    @StringRes(R.string.action_set_mail_received)
    String serverActionSetMailReceived;
    @Bean
    ClubServiceClient service;

    ClubMember mMember;
    // Null when the employee screen could not load the config.
    ClubMailConfig mConfig;
    /**
     * Set by getMailTypes. It stays null until a load succeeds, and while it is null selectType
     * returns at once.
     */
    List<ClubMailType> mailTypes;
    /**
     * The type picked in the dialog. While it is null, send refuses to post and indexOf gives -1,
     * so the dialog opens with no row checked.
     */
    ClubMailType mailType;
    /**
     * idMemberMail and number hold the texts that send reads on the UI thread, so the background
     * setMailReceived uses these copies and never reads the EditText views.
     */
    String idMemberMail;
    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The logged-in member whose idMember goes into the request; when there is none the screen
        // is finished.
        mMember = mContext.getMemberInfo(null);
        mConfig = getIntent().getParcelableExtra(PARAM_EXTRA_MAIL_CONFIG);
        if (mMember == null) {
            finish();
        }
    }

    @AfterViews
    public void init() {
        // The base class shows its club layout and its progress view through these two fields, so
        // they are set before setupClubInfo runs.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo(true, getString(R.string.receive_mail));
        // A load starts only when there is a config with a non-empty icon URL; receiveProgress is
        // handed to the loading listener.
        if (mConfig != null && !TextUtils.isEmpty(mConfig.receiveIcon)) {
            ImageLoader.getInstance().displayImage(mConfig.receiveIcon, receiveImage, options,
                    new ClubSimpleImageLoadingListener(receiveProgress));
        }
        // Called once per screen creation. After a failed load, mailTypes stays null and the type
        // button does nothing.
        getMailTypes();
    }

    @Background(id = "getMailTypes")
    public void getMailTypes() {
        showProgressDialog(true);
        try {
            // An exception here skips the assignment, so mailTypes keeps its earlier value.
            mailTypes = service.getMailTypes(this);
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Reached after success and after either caught error, so in those cases the progress view
        // is always hidden again.
        showProgressDialog(false);
    }

    /**
     * Nothing to choose until the types have loaded.
     */
    @Click
    public void selectType() {
        if (mailTypes == null) {
            return;
        }
        // The labels are built in list order, so the dialog position pos maps straight back to
        // mailTypes.get(pos).
        String[] names = new String[mailTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mailTypes.get(i).name;
        }
        // Until a type is chosen, indexOf gives -1 and no row starts checked. After a pick, that
        // row opens already checked.
        showListChoiceDialog(names, mailTypes.indexOf(mailType), getString(R.string.select_type),
                new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
                    @Override
                    public void onChoicesSelected(String item, int pos) {
                        // The object is kept, not only its label, because setMailReceived sends
                        // its id.
                        mailType = mailTypes.get(pos);
                        selectType.setText(item);
                    }
                });
    }

    @Click
    public void send() {
        // Clears error marks left by an earlier attempt before checking again.
        memberText.setError(null);
        numberText.setError(null);
        idMemberMail = memberText.getText().toString();
        number = numberText.getText().toString();
        // The checks stop at the first failure. For example, with both fields empty only
        // memberText is marked, and with both filled but no type only the toast appears.
        if (TextUtils.isEmpty(idMemberMail)) {
            memberText.setError(getString(R.string.empty_field));
        } else if (TextUtils.isEmpty(number)) {
            numberText.setError(getString(R.string.empty_field));
        } else if (mailType == null) {
            showToastMesagge(getString(R.string.select_type));
        } else {
            setMailReceived();
        }
    }

    /**
     * Sends the received mail; the form carries the employee's id under the club's user key.
     */
    @Background(id = "setMailReceived")
    public void setMailReceived() {
        showProgressDialog(true);
        try {
            MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
            params.add("action", serverActionSetMailReceived);
            // The key for the sender comes from the context, while the other three keys are fixed
            // server field names.
            params.add(mContext.getKeyParamWSUserId(), mMember.idMember);
            params.add("IDSocioDestinatario", idMemberMail);
            params.add("NumeroGuia", number);
            params.add("IDTipoCorrespondencia", mailType.id);

            // A null response shows nothing and leaves the form open; only a non-null response
            // gives the message dialog.
            ClubServerResponse response = service.sendPostAction(this, params);
            if (response != null) {
                // Only the positive button acts: it finishes the form after the user has read the
                // server's message.
                showMessageOneButton(response.message, R.string.dialog_ok, new AlertMessageDialogFragmentListener() {
                    @Override
                    public void doButtonPositive() {
                        finish();
                    }

                    @Override
                    public void doButtonNegative() {

                    }
                });
            }
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }
}
