/*
 * Loads the member's orders for one delivery module and lists them, one text row each. init runs
 * once the views are bound, reads the module id and optional detail id from the Intent, and starts
 * getOrders. getOrders runs on a background thread, stores the list in orders, and then has
 * showOrders build the rows on the UI thread. The view binding and thread switching asked for by
 * the annotations are carried out by ClubOrderStoryUserActivity_.
 */
package clubs.zerotwo.com.miclubapp.activities.deliveries;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryModuleContext;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The member's order history of a delivery module. A non-empty PARAM_ID_DETAIL (e.g. from a
 * notification) marks that order's row and scrolls to it.
 */
@EActivity(R.layout.activity_club_order_story_user)
public class ClubOrderStoryUserActivity extends ClubesActivity {

    public static final String PARAM_ID_DETAIL = "PARAM_ID_DETAIL";
    public static final String PARAM_ID_MODULE = "PARAM_ID_MODULE";

    @ViewById
    RelativeLayout parentLayout;
    @ViewById
    View mServiceProgressView;
    @ViewById
    ListView listView;

    @Bean
    ClubServiceClient service;

    int idModule;
    String idDetail;
    ClubMember mMember;
    List<OrderUser> orders;

    @AfterViews
    public void init() {
        // The bound views become the inherited layout and progress fields, set before
        // setupClubInfo and the first progress call.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo(true, getString(R.string.orders));
        idModule = getIntent().getIntExtra(PARAM_ID_MODULE, 0);
        idDetail = getIntent().getStringExtra(PARAM_ID_DETAIL);
        mMember = mContext.getMemberInfo(null);
        // The orders are the member's: without a member there is nothing to show.
        if (mMember == null) {
            finish();
            return;
        }
        getOrders();
    }

    /**
     * Errors are only reported: orders keeps its earlier value, which on the first load is null,
     * so showOrders then shows nothing.
     */
    @Background(id = "getOrders")
    public void getOrders() {
        showProgressDialog(true);
        try {
            // The member id goes in the user slot; no order type is asked for.
            orders = service.getUserOrders(DeliveryModuleContext.getInstance().getDeliveryAction(idModule).actionGetOrders, mMember.idMember, "");
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // Reached after success and after a reported error alike, so the progress view is hidden
        // on both paths before showOrders.
        showProgressDialog(false);
        showOrders();
    }

    @UiThread
    public void showOrders() {
        if (orders == null) {
            return;
        }
        List<String> rows = new ArrayList<>();
        // -1 marks no matching order; with duplicate ids the last match wins.
        int selected = -1;
        for (int i = 0; i < orders.size(); i++) {
            OrderUser order = orders.get(i);
            rows.add(getString(R.string.order_row, order.id, order.date, order.state, order.total));
            // Example: idDetail "57" with orders whose ids are "12" then "57" gives selected = 1.
            if (!TextUtils.isEmpty(idDetail) && idDetail.equals(order.id)) {
                selected = i;
            }
        }
        // The activated row layout is the one that displays the checked state.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, rows));
        if (selected >= 0) {
            listView.setItemChecked(selected, true);
            // setItemChecked marks the row and setSelection scrolls the list to it.
            listView.setSelection(selected);
        }
    }
}
