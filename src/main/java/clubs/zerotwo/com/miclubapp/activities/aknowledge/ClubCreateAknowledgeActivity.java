/*
 * An activity for sending an acknowledgement. It takes its category from the AcknowledgeContext
 * singleton, its config from an intent extra, and its member from mContext. It shows the category
 * banner and one checkbox per category field. The user picks single or group mode, then chooses
 * members on a filter screen opened for a result. The send path runs validation, then checkFields,
 * then a confirmation dialog, then setAcknowledge on a background thread, which posts the form.
 * The methods share mutable state: type, selectedMember, memberList, memberAdapterList,
 * mCategory.valueSelected and comment.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubFavoriteMemberFilterActivity_;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.RecyclerFilterAdapter;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubMemberRegHolder;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.dialogs.SingleChoiceDialogFragment;
import clubs.zerotwo.com.miclubapp.employees.activities.ClubSimpleMemberFilterActivity_;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.AcknowledgeContext;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeField;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.GroupAknowledgeParam;

import com.nostra13.universalimageloader.core.ImageLoader;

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
import org.androidannotations.annotations.res.StringRes;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The layout resource is inflated by the ClubCreateAknowledgeActivity_ subclass, which also binds
 * the views and click handlers; that subclass is the class to launch.
 */
@EActivity(R.layout.activity_club_aknowledge_create)
public class ClubCreateAknowledgeActivity extends ClubesActivity {
    /**
     * The same key names both the intent extra read in onCreate and the saved-state entry written
     * in onSaveInstanceState.
     */
    public static final String CONFIG_DETAIL_PARAM = "CONFIG_DETAIL_PARAM";
    /**
     * Request codes that onActivityResult uses to tell the group picker result apart from the
     * single-member search result.
     */
    private static final int SHOW_FILTER_MEMBER_GROUP = 27777;
    private static final int SHOW_FILTER_MEMBER = 17777;
    @ViewById(R.id.parentLayout)
    RelativeLayout parentLayout;
    @ViewById(R.id.mServiceProgressView)
    View mServiceProgressView;
    @ViewById(R.id.newsList)
    RecyclerView newsList;
    @ViewById(R.id.parentFieldsLayout)
    LinearLayout parentFieldsLayout;
    @ViewById(R.id.categoryImage)
    ImageView categoryImage;
    @ViewById(R.id.categoryProgress)
    ProgressBar categoryProgress;
    @ViewById(R.id.select)
    Button select;
    @ViewById(R.id.selectType)
    Button selectType;
    @ViewById(R.id.title)
    Button title;

    @ViewById(R.id.editText)
    EditText editText;
    @StringRes(R.string.action_set_acknowledge)
    String serverActionSetAcknowlege;
    DisplayMetrics displaymetrics;
    @Bean
    ClubServiceClient service;
    ClubMember mMember;
    ClubAcknowledgeCategory mCategory;
    ClubAcknowledgeConfig mConfig;
    /**
     * Filled by createView with one CheckBox per field, in field order; it is rebuilt each time
     * repaintFields runs.
     */
    List<View> mResultViews;
    ClubMember selectedMember;
    /**
     * Backs the RecyclerView adapter. setAdapter refills it from memberList and never replaces it,
     * so the adapter keeps seeing the same list instance.
     */
    public ArrayList<ClubMember> memberAdapterList;
    /**
     * Holds the group selection returned by the picker; in group mode it is the source for both
     * the adapter and the request parameters.
     */
    public ArrayList<ClubMember> memberList;
    RecyclerFilterAdapter<ClubMember, ClubMemberRegHolder> mAdapter;
    // 0 = single member, 1 = group
    int type = 0;
    /**
     * Index preselected in the type dialog; it is kept equal to type.
     */
    int selectedPosition = 0;
    /**
     * The array index matches the type value: 0 picks one member, 1 picks a group.
     */
    String[] typeOptions = {"Individual", "Grupo"};
    /**
     * Set by checkFields from the text box just before the confirmation dialog; setAcknowledge
     * sends it as "Comentario".
     */
    String comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMember = mContext.getMemberInfo(null);
        mCategory = AcknowledgeContext.getInstance().getmCategory();
        mConfig = getIntent().getParcelableExtra(CONFIG_DETAIL_PARAM);
        // Without a category or a member the screen has nothing to show or send, so it closes.
        if (mCategory == null) {
            finish();
        }
        if (mMember == null) {
            finish();
        }
    }

    @AfterViews
    public void init() {
        // Hands the local views to the base-class fields that setupClubInfo and the progress
        // display use.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo(true, null);
        // A span count of 1 with vertical orientation gives a one-column list of chosen members.
        int spanCount = 1;
        GridLayoutManager layoutManager = new GridLayoutManager(ClubCreateAknowledgeActivity.this,
                spanCount, GridLayoutManager.VERTICAL, false);
        newsList.setNestedScrollingEnabled(false);
        newsList.setLayoutManager(layoutManager);
        newsList.setHasFixedSize(true);
        // The list must exist before setupAdapter passes it to the adapter, because setAdapter
        // later mutates this same instance.
        memberAdapterList = new ArrayList<>();
        setupAdapter();
        setupInfoCategory();
    }

    @UiThread
    public void setupInfoCategory() {
        if (mCategory != null) {
            displaymetrics = new DisplayMetrics();
            // The screen metrics are used only to size the banner image height.
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            if (!TextUtils.isEmpty(mCategory.imageDetailBanner)) {
                ImageLoader.getInstance().displayImage(mCategory.imageDetailBanner, categoryImage,
                        options, new ClubSimpleImageLoadingListener(categoryProgress));
            } else {
                // With no banner URL, a placeholder is shown and the spinner is hidden, since no
                // load will ever finish it.
                categoryImage.setImageResource(R.drawable.thumbail_empty);
                categoryProgress.setVisibility(View.GONE);
            }
            Utils.setupHeightImage(categoryImage, displaymetrics, 0.4087);
            repaintFields();
        }
        // If the config or its label is missing, the title keeps the text set in the layout.
        if (mConfig != null && !TextUtils.isEmpty(mConfig.labelAcknowledge)) {
            title.setText(mConfig.labelAcknowledge);
        }
    }

    @UiThread
    public void repaintFields() {
        // With no field list nothing is drawn, so checkFields finds no checkboxes and rejects the
        // send.
        if (mCategory.fields == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate checkboxes.
        parentFieldsLayout.removeAllViews();
        mResultViews = new ArrayList<>();
        for (int index = 0; index < mCategory.fields.size(); index++) {
            ClubAcknowledgeField field = mCategory.fields.get(index);
            View viewCat = createView(field, index);
            if (viewCat != null) {
                parentFieldsLayout.addView(viewCat);
            }
        }
    }

    /**
     * Builds a full-width checkbox labelled with the field text and records it in mResultViews.
     */
    private View createView(ClubAcknowledgeField field, int index) {
        CheckBox checkCat = new CheckBox(this);
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w, h);
        checkCat.setLayoutParams(lp);
        checkCat.setText(field.text);
        // The view id is the field index; checkFields relies on child position matching the index
        // into mCategory.fields.
        checkCat.setId(index);
        mResultViews.add(checkCat);
        return checkCat;
    }

    private boolean checkFields() {
        // The selection is rebuilt on every call, so fields checked during an earlier attempt do
        // not linger.
        mCategory.valueSelected = null;
        mCategory.valueSelected = new ArrayList<ClubAcknowledgeField>();
        // Checked labels are joined with commas, e.g. "A,B". The string only serves to detect that
        // at least one box is checked.
        String categories = "";
        for (int index = 0; index < parentFieldsLayout.getChildCount(); index++) {
            // The cast holds because repaintFields adds only CheckBox children. Child position i
            // maps to mCategory.fields.get(i).
            CheckBox check = (CheckBox) parentFieldsLayout.getChildAt(index);
            if (check.isChecked()) {
                ClubAcknowledgeField field = mCategory.fields.get(index);
                mCategory.valueSelected.add(field);
                if (!TextUtils.isEmpty(categories)) {
                    categories += ",";
                }
                categories += check.getText().toString();
            }
        }
        // If no box is checked, a toast is shown and false stops send before the confirmation
        // dialog.
        if (TextUtils.isEmpty(categories)) {
            showToastMesagge(getString(R.string.must_select_category));
            return false;
        }
        comment = editText.getText().toString();
        return true;
    }

    @Click
    public void selectType() {
        showListChoiceDialog(typeOptions, selectedPosition,
                getString(R.string.select_type), new SingleChoiceDialogFragment.SingleChoiceFragmentListener() {
                    @Override
                    public void onChoicesSelected(String item, int pos) {
                        // Choosing a type stores the index as both the dialog preselection and the
                        // mode.
                        selectedPosition = pos;
                        type = pos;
                        if (!TextUtils.isEmpty(item)) {
                            selectType.setText(item);
                        }
                        // Switching mode drops both the single selection and the group list, then
                        // empties the adapter through setAdapter.
                        select.setText(getString(R.string.select));
                        selectedMember = null;
                        if (memberList != null) {
                            memberList.clear();
                        }
                        setAdapter();
                    }
                });
    }

    @Click
    public void select() {
        // Mode 0 opens a plain member search. Any other mode opens the group picker, which
        // receives the current memberList (possibly null) as its starting selection.
        if (type == 0) {
            Intent intent = new Intent(this, ClubSimpleMemberFilterActivity_.class);
            intent.putExtra("TITLE_EXTRA", getString(R.string.search_button));
            intent.putExtra("FILTER_EXTRA", "");
            startActivityForResult(intent, SHOW_FILTER_MEMBER);
        } else {
            Intent intent = new Intent(this, ClubFavoriteMemberFilterActivity_.class);
            intent.putExtra("TITLE_EXTRA",
                    getString(R.string.select_member_to_create_group));
            intent.putExtra("FILTER_EXTRA", "");
            intent.putParcelableArrayListExtra("PARAM_LIST_INPUT", memberList);
            startActivityForResult(intent, SHOW_FILTER_MEMBER_GROUP);
        }
    }

    @Click
    public void send() {
        // Single mode needs selectedMember. Group mode checks memberAdapterList, which mirrors
        // memberList after each setAdapter.
        if (type == 0) {
            if (selectedMember == null) {
                showMessageOneButton(getString(R.string.must_select_member), R.string.dialog_ok, null);
                return;
            }
        } else {
            if (memberAdapterList == null
                    || memberAdapterList.size() == 0) {
                showMessageOneButton(getString(R.string.must_select_member),
                        R.string.dialog_ok, null);
                return;
            }
        }
        // checkFields must run before setAcknowledge, since it fills valueSelected and comment,
        // which the request reads.
        if (checkFields()) {
            // Only the positive button posts the request; cancelling leaves all selections intact.
            showMessageTwoButton(getString(R.string.confirm_edit_profile_form),
                    R.string.dialog_ok, R.string.dialog_cancel,
                    new AlertMessageDialogFragmentListener() {
                        @Override
                        public void doButtonPositive() {
                            setAcknowledge();
                        }

                        @Override
                        public void doButtonNegative() {

                        }
                    });
        }
    }

    /**
     * Enviar el reconocimiento al servidor.
     */
    @Background(id = "setAcknowledge")
    public void setAcknowledge() {
        // Runs on a background thread through the subclass. showProgressDialog and
        // showDialogResponse are posted back to the UI thread by that subclass.
        if (mMember == null) {
            return;
        }
        showProgressDialog(true);
        try {
            // LinkedMultiValueMap keeps parameters in insertion order.
            MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
            params.add("action", serverActionSetAcknowlege);
            params.add(mContext.getKeyParamWSUserId(), mMember.idMember);
            // getValuesForm reads valueSelected, which checkFields filled just before.
            params.add("Opciones", getValuesForm());
            if (type == 0) {
                // send() has already checked that selectedMember is not null in single mode.
                params.add("IDSocioReconocido", selectedMember.idMember);
            } else {
                setGroupParams(params);
            }
            params.add("IDCategoriaReconocimiento", mCategory.id);
            params.add("Comentario", comment);

            // The call blocks until the server answers. Only a true status shows the server
            // message, and pressing OK on it closes the screen.
            ClubServerResponse response = service.sendPostAction(this, params);
            if (response.status) {
                this.showMessageOneButton(response.message, R.string.dialog_ok, new AlertMessageDialogFragmentListener() {
                    @Override
                    public void doButtonPositive() {
                        finish();
                    }

                    @Override
                    public void doButtonNegative() {

                    }
                });
            }


        } catch (IOException | ClubServiceClient.TimeOutException exc) {
            // IO errors and timeouts show a generic connection message; server data errors show
            // the exception's own message.
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException exc) {
            showDialogResponse(exc.getMessage());
        }
        // Reached after success or after either handled exception, so the progress indicator is
        // hidden in those cases.
        showProgressDialog(false);
    }

    /**
     * Adds "GrupoReconocimiento" as the string form of a list of GroupAknowledgeParam built from
     * memberList. ArrayList.toString wraps the items in brackets separated by ", ". A null or
     * empty memberList sends "[]".
     */
    public void setGroupParams(MultiValueMap<String, Object> params) {
        List<GroupAknowledgeParam> grupos = new ArrayList<>();
        if (memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                ClubMember member = memberList.get(i);
                grupos.add(new GroupAknowledgeParam(member.idMember, member.memberName));
            }
        }
        if (grupos.size() > 0) {
            params.add("GrupoReconocimiento", grupos.toString());
        } else {
            params.add("GrupoReconocimiento", "[]");
        }

    }

    /**
     * Concatenates getDataPost of each field in valueSelected. For two fields d1 and d2 the result
     * is "[" + d1 + "," + d2 + "]"; with no field list it returns "[]". It relies on checkFields
     * having filled valueSelected.
     */
    public String getValuesForm() {
        if (mCategory.fields == null) {
            return "[]";
        }
        String array = "[";
        for (ClubAcknowledgeField field : mCategory.valueSelected) {
            // A comma goes before every entry except the first, because only the first sees the
            // array still equal to "[".
            if (!array.equals("[")) {
                array += ",";
            }
            array += field.getDataPost();
        }
        array += "]";
        return array;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides any progress indicator left showing when the picker screen returns.
        showProgressDialog(false);
        if (resultCode == Activity.RESULT_OK) {
            // An empty or missing group result keeps the previous memberList instead of wiping it.
            if (requestCode == SHOW_FILTER_MEMBER_GROUP && data != null) {
                ArrayList<ClubMember> usersFav = data.getParcelableArrayListExtra("PARAM_LIST_MEMBERS");
                if (usersFav != null && usersFav.size() > 0) {
                    memberList = usersFav;
                    setAdapter();
                }
            }
            if (requestCode == SHOW_FILTER_MEMBER) {
                // The returned member is stored even if it has no id. The button label changes
                // only when an id is present.
                selectedMember = data.getParcelableExtra("REQUEST_FIELD_EXTRA");
                if (selectedMember != null && !TextUtils.isEmpty(selectedMember.idMember)) {
                    select.setText(selectedMember.memberName);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the config saved in onSaveInstanceState, under the same key as the intent
        // extra.
        mConfig = savedInstanceState.getParcelable(CONFIG_DETAIL_PARAM);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable(CONFIG_DETAIL_PARAM, mConfig);
    }


    @UiThread
    public void setupAdapter() {
        // Each row gets a delete callback that removes the member from memberList and rebuilds the
        // displayed list.
        mAdapter = new RecyclerFilterAdapter<ClubMember, ClubMemberRegHolder>(memberAdapterList, R.layout.item_contact_register_cell, ClubMemberRegHolder.class) {
            @Override
            protected void populateViewHolder(final ClubMemberRegHolder viewHolder, final ClubMember model, int position) {
                viewHolder.setData(colorClub, model, new ClubMemberRegHolder.OnItemListener() {
                    @Override
                    public void onDeleteMember(ClubMember myFav) {
                        removeMemberAdapter(myFav);
                    }
                });
            }
        };
        newsList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @UiThread
    public void setAdapter() {
        // Does nothing until setupAdapter has created the adapter. Clear then addAll keeps the
        // list instance the adapter holds.
        if (mAdapter != null) {
            if (memberAdapterList != null) {
                memberAdapterList.clear();
            }
            if (memberList != null) {
                memberAdapterList.addAll(memberList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void removeMemberAdapter(Object myFav) {
        // List.remove(Object) removes the first element equal to myFav, found with
        // ClubMember.equals.
        memberList.remove(myFav);
        setAdapter();
    }

}
