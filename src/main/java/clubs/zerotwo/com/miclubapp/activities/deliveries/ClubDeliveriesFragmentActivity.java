/*
 * Loads the menu of the restaurant chosen for a delivery module and lists it as plain text rows.
 * onCreate binds the views and takes the module id from the Intent. It then gets that module's
 * DeliveryManager and DeliveryAction from the shared DeliveryModuleContext and starts getProducts.
 * The fetch fills the categories field on a background thread. A UI-thread step then hides the
 * progress view and shows either the error or the rows built by showProducts.
 */
package clubs.zerotwo.com.miclubapp.activities.deliveries;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryAction;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryManager;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryModuleContext;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

/**
 * One restaurant of a delivery module: its product categories, each followed by its products. The
 * restaurant is the one chosen on the module's DeliveryManager (it is not in the Intent).
 */
public class ClubDeliveriesFragmentActivity extends ClubesActivity {

    /**
     * Intent key for the module id; without it the id is 0, and module 0 is what the context is
     * asked for.
     */
    public static final String PARAM_ID_MODULE = "PARAM_ID_MODULE";

    ListView listView;

    ClubServiceClient service;
    int idModule;
    DeliveryManager deliveryManager;
    DeliveryAction deliveryAction;
    List<ProductCategory> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_deliveries);
        // The inherited layout and progress fields are taken from this layout before setupClubInfo
        // and any progress call.
        parentClubLayout = findViewById(R.id.parentLayout);
        mProgressView = findViewById(R.id.mServiceProgressView);
        listView = findViewById(R.id.listView);
        setupClubInfo(true, null);

        service = ClubServiceClient_.getInstance_(this);
        idModule = getIntent().getIntExtra(PARAM_ID_MODULE, 0);
        DeliveryModuleContext deliveryContext = DeliveryModuleContext.getInstance();
        deliveryManager = deliveryContext.getDeliveryManager(idModule);
        deliveryAction = deliveryContext.getDeliveryAction(idModule);
        // No restaurant chosen (e.g. the process was restarted here): there is nothing to show.
        if (TextUtils.isEmpty(deliveryManager.getIdRestaurant())) {
            finish();
            return;
        }
        getProducts();
    }

    /**
     * Fetches the chosen restaurant's products on a background thread and shows them, or the
     * error, on the UI thread.
     */
    private void getProducts() {
        showProgressDialog(true);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // error stays null only on success; it is copied to the final message so the
                // UI-thread runnable can read it.
                String error = null;
                try {
                    // categories is written here on the background thread and read by showProducts
                    // only after the hop through runOnUiThread.
                    categories = service.getProducts(deliveryAction.actionGetProducts, deliveryManager.getIdRestaurant());
                } catch (IOException | ClubServiceClient.TimeOutException e) {
                    error = getString(R.string.conection_error);
                } catch (ClubServiceClient.ServerDataException e) {
                    // A server error with no message leaves message null, so the UI step takes the
                    // success branch; showProducts then returns early if categories was never set.
                    error = e.getMessage();
                }
                final String message = error;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog(false);
                        if (message != null) {
                            showDialogResponse(message);
                        } else {
                            showProducts();
                        }
                    }
                });
            }
        });
    }

    /**
     * Flattens the menu: each category gives a name row followed by one formatted row per product.
     * For example, a category Drinks with Water and Juice yields three rows, while a category with
     * null products gives only its name row.
     */
    private void showProducts() {
        if (categories == null) {
            return;
        }
        List<String> rows = new ArrayList<>();
        for (ProductCategory category : categories) {
            rows.add(category.name);
            if (category.products != null) {
                for (Product product : category.products) {
                    rows.add(getString(R.string.product_row, product.name, product.price));
                }
            }
        }
        // A new adapter replaces any earlier one, so each call shows the full current list.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
