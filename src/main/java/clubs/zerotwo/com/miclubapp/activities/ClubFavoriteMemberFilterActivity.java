/*
 * Lets the user search the club's members and build a group from the results. The group starts
 * from the members passed in the launching intent and survives across searches. Each result row is
 * checked when its member's idMember is already in the group, and tapping a row adds or removes
 * that member. The search text is read on the UI thread, the request runs in the background, and
 * the result is drawn back on the UI thread. The done button hands the whole group back as the
 * result.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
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
 * Picks a group of members: starts from "PARAM_LIST_INPUT", a tapped member of the search result
 * joins or leaves the group (its row checked, the group's names shown), and the done button
 * returns the group as "PARAM_LIST_MEMBERS".
 */
@EActivity(R.layout.activity_club_favorite_member_filter)
public class ClubFavoriteMemberFilterActivity extends ClubesActivity {

    @ViewById
    RelativeLayout parentLayout;
    @ViewById
    View mServiceProgressView;
    @ViewById
    EditText searchText;
    @ViewById
    ListView membersList;
    @ViewById
    TextView selectedMembers;

    @Bean
    ClubServiceClient service;

    /**
     * Current search result, in the same order as the adapter rows, so a row position indexes
     * straight into it.
     */
    List<ClubMember> members = new ArrayList<>();
    /**
     * The group being built; it can hold members that are absent from the current result, and
     * those stay in it.
     */
    ArrayList<ClubMember> selected;
    ArrayAdapter<String> mAdapter;
    String filter;

    @AfterViews
    public void init() {
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo(true, getIntent().getStringExtra("TITLE_EXTRA"));
        searchText.setText(getIntent().getStringExtra("FILTER_EXTRA"));
        ArrayList<ClubMember> input = getIntent().getParcelableArrayListExtra("PARAM_LIST_INPUT");
        selected = input != null ? input : new ArrayList<ClubMember>();
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        membersList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        membersList.setAdapter(mAdapter);
        membersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClubMember member = members.get(position);
                // Looked up by id rather than by object, since result rows are new objects even
                // when the same member is already in the group.
                ClubMember inGroup = findSelected(member);
                if (inGroup != null) {
                    selected.remove(inGroup);
                } else {
                    selected.add(member);
                }
                // The multiple-choice list has already toggled the row; setting it explicitly
                // keeps the check equal to membership: true when the member was just added, false
                // when removed.
                membersList.setItemChecked(position, inGroup == null);
                showSelected();
            }
        });
        showSelected();
    }

    /**
     * Returns the group's own entry with the same idMember, or null; TextUtils.equals also treats
     * two null ids as equal.
     */
    private ClubMember findSelected(ClubMember member) {
        for (ClubMember item : selected) {
            if (TextUtils.equals(item.idMember, member.idMember)) {
                return item;
            }
        }
        return null;
    }

    private void showSelected() {
        String names = "";
        for (ClubMember member : selected) {
            // Joins names with ", ": a group holding X and Y gives "X, Y", and an empty group
            // clears the text.
            names += (names.isEmpty() ? "" : ", ") + member.memberName;
        }
        selectedMembers.setText(names);
    }

    @Click
    public void searchButton() {
        // Read here, on the UI thread, so the background search never touches the EditText.
        filter = searchText.getText().toString();
        searchMembers();
    }

    @Click
    public void doneButton() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("PARAM_LIST_MEMBERS", selected);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Background(id = "searchMembers")
    public void searchMembers() {
        showProgressDialog(true);
        try {
            showMembers(service.getClubAllMembersFilter(this, filter));
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Hides the progress view after a result or after either caught failure.
        showProgressDialog(false);
    }

    @UiThread
    public void showMembers(List<ClubMember> result) {
        members.clear();
        mAdapter.clear();
        // Cleared before refilling; otherwise checks from the previous result would stay on the
        // same positions.
        membersList.clearChoices();
        if (result != null) {
            for (ClubMember member : result) {
                members.add(member);
                mAdapter.add(member.memberName);
                // members.size() - 1 is the position of the row just added, so each row's check
                // follows group membership; a null result leaves the list empty.
                membersList.setItemChecked(members.size() - 1, findSelected(member) != null);
            }
        }
    }
}
