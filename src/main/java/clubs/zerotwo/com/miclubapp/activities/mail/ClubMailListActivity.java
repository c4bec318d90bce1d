/*
 * Searches the club's mail by a text taken from the Intent and lists the hits. onCreate binds the
 * views, titles the screen with the text, attaches an empty adapter and calls getMails. getMails
 * queries in the background and hands the response or error to showMails. showMails runs on the UI
 * thread, refills the list and shows any error.
 */
package clubs.zerotwo.com.miclubapp.activities.mail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMail;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;

/**
 * The mail found for the search text of PARAM_TAG (getMails with the text as the query tag).
 */
public class ClubMailListActivity extends ClubesActivity {
    public static final String PARAM_TAG = "PARAM_TAG";

    ClubServiceClient service;
    ListView mailList;
    ArrayAdapter<ClubMail> adapter;
    String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_mail_list);
        parentClubLayout = findViewById(R.id.parentLayout);
        mProgressView = findViewById(R.id.mServiceProgressView);
        mailList = findViewById(R.id.mailList);
        service = ClubServiceClient_.getInstance_(this);
        tag = getIntent().getStringExtra(PARAM_TAG);
        // A missing extra leaves tag null, which then serves as both the title and the query tag.
        setupClubInfo(true, tag);
        // ArrayAdapter shows each ClubMail by its toString().
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<ClubMail>());
        mailList.setAdapter(adapter);
        getMails();
    }

    void getMails() {
        showProgressDialog(true);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ClubMailResponse response = null;
                String error = null;
                try {
                    // The member-id argument is empty here, unlike in the by-number search.
                    response = service.getMails(ClubMailListActivity.this, "", tag);
                } catch (IOException | ClubServiceClient.TimeOutException e) {
                    error = getString(R.string.conection_error);
                } catch (ClubServiceClient.ServerDataException e) {
                    // No mail found also comes as this exception, often without a message.
                    error = e.getMessage();
                }
                // Called on the background thread; showMails itself moves the work to the UI
                // thread.
                showMails(response, error);
            }
        });
    }

    void showMails(final ClubMailResponse response, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(false);
                // Clearing first means a failed request leaves an empty list rather than stale
                // rows.
                adapter.clear();
                if (response != null && response.mails != null) {
                    adapter.addAll(response.mails);
                }
                // The empty view is attached only after the first answer, so the empty text does
                // not show while loading.
                mailList.setEmptyView(findViewById(R.id.emptyText));
                // A server error with a null or empty message shows no dialog, only the empty
                // view.
                if (!TextUtils.isEmpty(error)) {
                    showDialogResponse(error);
                }
            }
        });
    }
}
