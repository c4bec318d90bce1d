/*
 * Lets the user search the club's members and hands one back to the caller as the activity result.
 * init sets the title and the prefilled filter from the intent and attaches an empty list of
 * names. searchButton copies the filter text and runs searchMembers in the background, which
 * passes the result to showMembers on the UI thread. members and the adapter's names are filled in
 * the same order, so a tapped row's position picks the matching ClubMember, which is returned with
 * RESULT_OK.
 */
package clubs.zerotwo.com.miclubapp.employees.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Picks one member: searches the club's members by the text of the search field and returns the
 * tapped one as "REQUEST_FIELD_EXTRA".
 */
@EActivity(R.layout.activity_club_simple_member_filter)
public class ClubSimpleMemberFilterActivity extends ClubesActivity {

    @ViewById
    RelativeLayout parentLayout;
    @ViewById
    View mServiceProgressView;
    @ViewById
    EditText searchText;
    @ViewById
    ListView membersList;

    @Bean
    ClubServiceClient service;

    /**
     * Runs parallel to mAdapter: entry i here is the member whose name is shown in row i.
     */
    List<ClubMember> members = new ArrayList<>();
    ArrayAdapter<String> mAdapter;
    String filter;

    @AfterViews
    public void init() {
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo(true, getIntent().getStringExtra("TITLE_EXTRA"));
        // The filter is only prefilled; no search runs until the button is pressed.
        searchText.setText(getIntent().getStringExtra("FILTER_EXTRA"));
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        membersList.setAdapter(mAdapter);
        membersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The position indexes members directly, which works only because showMembers
                // fills both lists in the same order.
                data.putExtra("REQUEST_FIELD_EXTRA", members.get(position));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Click
    public void searchButton() {
        // Read on the UI thread and stored, so the background search never reads the EditText.
        filter = searchText.getText().toString();
        searchMembers();
    }

    @Background(id = "searchMembers")
    public void searchMembers() {
        showProgressDialog(true);
        try {
            // On either caught error showMembers is not called, so the earlier results stay on the
            // list.
            showMembers(service.getClubAllMembersFilter(this, filter));
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        showProgressDialog(false);
    }

    @UiThread
    public void showMembers(List<ClubMember> result) {
        // Both lists are cleared together to keep their indexes aligned; a null result leaves the
        // list empty.
        members.clear();
        mAdapter.clear();
        if (result != null) {
            for (ClubMember member : result) {
                members.add(member);
                mAdapter.add(member.memberName);
            }
        }
    }
}
