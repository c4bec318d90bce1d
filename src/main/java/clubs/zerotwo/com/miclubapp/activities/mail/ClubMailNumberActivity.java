/*
 * Lets the logged-in user look up a member's mail by number and mark items as delivered. onCreate
 * binds the views, reads the logged-in member, sets up an empty list, and wires the search button
 * and row taps. search checks the number, fetches in the background and passes the result to
 * showMails. A tapped row goes to deliver, which posts the delivery and hands the outcome to
 * showDelivery. Both show steps run on the UI thread, hide the progress view and show any message.
 */
package clubs.zerotwo.com.miclubapp.activities.mail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMail;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Mail delivery: lists a member's mail (getMails with the member's number) and delivers the
 * tapped one (sendPostAction).
 */
public class ClubMailNumberActivity extends ClubesActivity {

    ClubServiceClient service;
    ClubMember mMember;
    EditText memberText;
    ListView mailList;
    ArrayAdapter<ClubMail> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_mail_number);
        parentClubLayout = findViewById(R.id.parentLayout);
        mProgressView = findViewById(R.id.mServiceProgressView);
        memberText = findViewById(R.id.memberText);
        mailList = findViewById(R.id.mailList);
        service = ClubServiceClient_.getInstance_(this);
        mMember = mContext.getMemberInfo(null);
        if (mMember == null) {
            finish();
        }
        setupClubInfo(true, getString(R.string.deliver_mail));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<ClubMail>());
        mailList.setAdapter(adapter);
        mailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ClubMail at the tapped position is the one delivered.
                deliver(adapter.getItem(position));
            }
        });
        findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }

    void search() {
        // Clears an earlier error before the new check.
        memberText.setError(null);
        final String idMemberMail = memberText.getText().toString();
        // Only an empty field is rejected; text made of spaces passes and is sent as it is.
        if (TextUtils.isEmpty(idMemberMail)) {
            memberText.setError(getString(R.string.empty_field));
            return;
        }
        showProgressDialog(true);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ClubMailResponse response = null;
                String error = null;
                try {
                    // Here the typed number is the member id and the tag is empty.
                    response = service.getMails(ClubMailNumberActivity.this, idMemberMail, "");
                } catch (IOException | ClubServiceClient.TimeOutException e) {
                    error = getString(R.string.conection_error);
                } catch (ClubServiceClient.ServerDataException e) {
                    // No mail found also comes as this exception, often without a message.
                    error = e.getMessage();
                }
                // Runs on the background thread; showMails moves the work to the UI thread.
                showMails(response, error);
            }
        });
    }

    void showMails(final ClubMailResponse response, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(false);
                // Cleared before refilling, so a failed search empties the list.
                adapter.clear();
                if (response != null && response.mails != null) {
                    adapter.addAll(response.mails);
                }
                mailList.setEmptyView(findViewById(R.id.emptyText));
                if (!TextUtils.isEmpty(error)) {
                    showDialogResponse(error);
                }
            }
        });
    }

    /**
     * Sends the delivery with the employee's id under the club's user key; a delivered mail leaves
     * the list.
     */
    void deliver(final ClubMail mail) {
        showProgressDialog(true);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String message;
                boolean delivered = false;
                try {
                    // Form fields for the POST: the action name, the user id under the
                    // club-specific key, and the mail id.
                    MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
                    params.add("action", getString(R.string.action_set_mail_delivered));
                    params.add(mContext.getKeyParamWSUserId(), mMember.idMember);
                    params.add("IDCorrespondencia", mail.id);
                    ClubServerResponse response = service.sendPostAction(ClubMailNumberActivity.this, params);
                    // Any non-null response counts as delivered; a thrown error leaves delivered
                    // false and carries its own message instead.
                    delivered = response != null;
                    message = response != null ? response.message : null;
                } catch (IOException | ClubServiceClient.TimeOutException e) {
                    message = getString(R.string.conection_error);
                } catch (ClubServiceClient.ServerDataException e) {
                    message = e.getMessage();
                }
                // Called off the UI thread; showDelivery posts the work to it.
                showDelivery(mail, delivered, message);
            }
        });
    }

    void showDelivery(final ClubMail mail, final boolean delivered, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(false);
                if (delivered) {
                    // Removes the same instance that was tapped, so the list loses that row; a
                    // failed delivery keeps it.
                    adapter.remove(mail);
                }
                // The message is shown on success and on failure alike whenever it is non-empty.
                if (!TextUtils.isEmpty(message)) {
                    showDialogResponse(message);
                }
            }
        });
    }
}
