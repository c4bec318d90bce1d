/*
 * Shows the member's delivery restaurants for one module and opens either a restaurant's screen or
 * the order history. onCreate reads the module, the member, the delivery manager and the delivery
 * action, then asks for the list. getRestaurants fetches the list off the UI thread and then
 * chains into getConfig, which fetches the config for the manager's current restaurant and passes
 * control to showRestaurants on the UI thread. The restaurants, config and showDetail fields are
 * shared across these threads. When the fragment is built with an element id, the order history
 * for that id opens once, right after the first successful list display.
 */
package clubs.zerotwo.com.miclubapp.fragments.main.deliveries;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.deliveries.ClubDeliveriesFragmentActivity;
import clubs.zerotwo.com.miclubapp.activities.deliveries.ClubOrderStoryUserActivity_;
import clubs.zerotwo.com.miclubapp.adapters.ClubListAdapter;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubBaseFragment;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryAction;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryManager;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryModuleContext;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_club_restaurants_delivery)
public class ClubDeliveryRestaurantsFragment extends ClubBaseFragment {

    /**
     * Module id used when the caller passes no module or passes 0.
     */
    public static final int indexDeliveries = 33;
    @ViewById
    ListView listView;

    int idModule;
    DelConfig config;
    ClubMember mMember;
    DeliveryAction deliveryAction;
    ClubListAdapter mAdapter;
    DeliveryModuleContext deliveryContext;
    DeliveryManager deliveryManager;
    List<DeliveryRestaurant> restaurants;

    @Bean
    ClubServiceClient service;
    @ViewById
    RelativeLayout parentLayout;
    @ViewById
    View mServiceProgressView;
    /**
     * True only when the arguments carried a non-empty element id, and cleared once the order
     * history has opened for it.
     */
    private boolean showDetail;
    private String idElement;


    @AfterViews
    @Override
    protected void init() {
        super.init();
        // Hands this screen's layout and progress view to the base-class fields parentClubLayout
        // and mProgressView.
        parentClubLayout = parentLayout;
        mProgressView = mServiceProgressView;
        setupClubInfo();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
                // Taps before the list has loaded are ignored; the position indexes the same list
                // the adapter was built from.
                if (restaurants == null) {
                    return;
                }
                DeliveryRestaurant restaurant = restaurants.get(position);
                if (restaurant == null) {
                    return;
                }
                goToDetailRestaurant(restaurant);
            }
        });
    }

    @Background(id = "getConfig")
    public void getConfig() {
        showProgressDialog(true);
        try {
            // If the manager, action or member is missing, the request is skipped and config keeps
            // its earlier value, but the list is still shown.
            if (deliveryManager != null && deliveryAction != null && mMember != null) {
                // Asks for the config of whatever restaurant id the shared manager currently
                // holds, and stores the result on that manager as well.
                config = service.getDeliveryConfig(deliveryAction.actionGetConfig, mMember.idMember, deliveryManager.getIdRestaurant());
                deliveryManager.config = config;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException | ClubServiceClient.TimeOutException | ClubServiceClient.ServerDataException e) {
            // the list is still shown without a config
        }
        // Reached after success or after any caught failure, so the list is displayed either way.
        showProgressDialog(false);
        showRestaurants();
    }

    private void goToDetailRestaurant(DeliveryRestaurant restaurant) {
        // The chosen restaurant is recorded on the module's shared manager, because the next
        // screen only receives the module id.
        deliveryManager.setIdRestaurant(restaurant.id);
        Intent intent = new Intent(getActivity(), ClubDeliveriesFragmentActivity.class);
        intent.putExtra("PARAM_ID_MODULE", idModule);
        startActivity(intent);
    }

    @UiThread
    public void getUIRestaurants() {
        // Only forwards to getRestaurants, which does its work in the background; onCreate starts
        // loading through this method.
        getRestaurants();
    }

    @Background(id = "getRestaurants")
    public void getRestaurants() {
        // A missing action or member ends the load here, with no list, no progress and no error
        // shown.
        if (deliveryAction == null) {
            return;
        }
        if (mMember == null) {
            return;
        }
        showProgressDialog(true);
        try {
            // If the call fails, restaurants keeps any earlier value, which is null on the first
            // load, and showRestaurants then leaves the list empty.
            restaurants = service.getRestaurantsDeliveries(deliveryAction.actionGetRestaurants, mMember.idMember);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException | ClubServiceClient.TimeOutException e) {
            showDialogResponse(getString(R.string.conection_error));
        } catch (ClubServiceClient.ServerDataException e) {
            showDialogResponse(e.getMessage());
        }
        // The config load is chained here rather than started separately, so it is stored on the
        // manager before the list appears.
        getConfig();
    }

    @UiThread
    public void showRestaurants() {
        // The user may have left the screen while the list loaded.
        if (getActivity() == null) {
            return;
        }
        showProgressDialog(false);
        if (restaurants == null) {
            return;
        }
        // Each call builds a new adapter, which replaces the old one.
        mAdapter = new ClubListAdapter(getActivity(), restaurants, colorClub, R.layout.item_cell);
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Cleared before navigating, in the arguments too, so neither a later refresh nor a
        // recreated screen opens the order history a second time.
        if (showDetail){
            showDetail=false;
            getArguments().putBoolean("showDetail", false);
            goToDetail(idElement);
        }
    }

    public static ClubDeliveryRestaurantsFragment_ newInstance(HashMap<String, Object> props) {
        ClubDeliveryRestaurantsFragment_ fragment = new ClubDeliveryRestaurantsFragment_();
        if (props == null) {
            props = new HashMap<>();
        }
        Bundle args = new Bundle();
        boolean showDetail = false;
        // Values must be a String under idElement and an Integer under module, or the casts throw
        // ClassCastException.
        String idElement = (String) props.get("idElement");
        if (!TextUtils.isEmpty(idElement)) {
            showDetail = true;
            args.putString("idElement", idElement);
        }

        Integer module = (Integer) props.get("module");
        // For example, module 0 or no module gives 33, while module 5 stays 5.
        args.putInt("module", module != null && module != 0 ? module : indexDeliveries);

        args.putBoolean("showDetail", showDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, idModule stays 0 and the manager and action are looked up for
        // module 0.
        if (getArguments() != null) {
            idModule = getArguments().getInt("module");
            showDetail = getArguments().getBoolean("showDetail");
            if (showDetail) {
                idElement = getArguments().getString("idElement");
            }
        }
        mMember = mContext.getMemberInfo(null);
        deliveryContext = DeliveryModuleContext.getInstance();
        deliveryManager = deliveryContext.getDeliveryManager(idModule);
        if (deliveryManager != null) {
            // initPurchase runs on every creation, before any list is loaded.
            deliveryManager.initPurchase();
        }
        deliveryAction = deliveryContext.getDeliveryAction(idModule);

        getUIRestaurants();
    }

    @Click(R.id.bShowOrders)
    public void bShowOrders() {
        // Passes an empty detail id, unlike the showDetail path, which passes the id taken from
        // the arguments.
        goToDetail("");
    }

    private void goToDetail(String idElement) {
        Intent orderDetailActivity = new Intent(getActivity(), ClubOrderStoryUserActivity_.class);
        orderDetailActivity.putExtra("PARAM_ID_DETAIL", idElement);
        orderDetailActivity.putExtra("PARAM_ID_MODULE", idModule);

        startActivity(orderDetailActivity);
    }
}
