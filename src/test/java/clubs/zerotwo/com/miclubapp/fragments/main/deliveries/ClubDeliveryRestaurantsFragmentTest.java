/*
 * Robolectric tests that drive the deliveries module from the main screen against the test server
 * that ClubServerTest provides, then follow each screen change by building the next activity from
 * the intent Robolectric captured. Each test signs in as member 1001. It starts ClubMainActivity_
 * and waits for the restaurant fragment and its list to appear in moduleContainer. Each wait goes
 * through waitFor, because the screens fill their lists only after server calls return. The
 * DeliveryModuleContext singleton keeps module 33's manager across tests, which is why @Before
 * clears its config.
 */
package clubs.zerotwo.com.miclubapp.fragments.main.deliveries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import clubs.zerotwo.com.miclubapp.ClubServerTest;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubMainActivity_;
import clubs.zerotwo.com.miclubapp.activities.deliveries.ClubDeliveriesFragmentActivity;
import clubs.zerotwo.com.miclubapp.activities.deliveries.ClubOrderStoryUserActivity_;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragment;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryModuleContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClubDeliveryRestaurantsFragmentTest extends ClubServerTest {

    /**
     * Set only by startLauncher; module(), restaurantList() and the intent checks all read it, so
     * every test must call startLauncher, directly or through openDeliveries, before using them.
     */
    private ClubMainActivity_ launcher;

    @Before
    public void signIn() {
        // the module's manager outlives a test: forget the config an earlier test loaded
        DeliveryModuleContext.getInstance().getDeliveryManager(33).config = null;
        // Runs after the config reset, so the module's first load in each test comes from the
        // server again.
        signInAs("1001", "Ana Gómez");
    }

    @Test
    public void listsTheModulesRestaurantsAndLoadsTheConfig() {
        ListView list = openDeliveries();

        assertEquals(Arrays.asList("Restaurante La Terraza", "Café del Hoyo 19"), rowTitles(list));
        // Non-null here can only come from this test's load, because @Before nulled the field.
        assertNotNull(DeliveryModuleContext.getInstance().getDeliveryManager(33).config);
    }

    @Test
    public void aTappedRestaurantShowsItsProducts() {
        ListView list = openDeliveries();
        // getView builds the row for position 1, and the id passed is 1, so the tap lands on the
        // second restaurant, "Café del Hoyo 19".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        // Under Robolectric, starting an activity only records the intent, so the test builds
        // ClubDeliveriesFragmentActivity itself from that intent.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ClubDeliveriesFragmentActivity.class.getName(), intent.getComponent().getClassName());
        ClubDeliveriesFragmentActivity restaurant = Robolectric.buildActivity(ClubDeliveriesFragmentActivity.class, intent).setup().get();
        ListView products = restaurant.findViewById(R.id.listView);
        waitFor(() -> products.getAdapter() != null);
        // The first item is a group header ("Bebidas"), followed by one string per product with
        // its price.
        assertEquals(Arrays.asList("Bebidas", "Café americano · $5000", "Jugo de naranja · $7000"), texts(products.getAdapter()));
    }

    @Test
    public void ordersShowsTheMembersOrders() {
        openDeliveries();
        launcher.findViewById(R.id.bShowOrders).performClick();

        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ClubOrderStoryUserActivity_.class.getName(), intent.getComponent().getClassName());
        // An empty detail id means no particular order is asked for, which is why no row is
        // checked further down.
        assertEquals("", intent.getStringExtra("PARAM_ID_DETAIL"));
        ListView orders = showOrders(intent);
        assertEquals(Arrays.asList("Pedido 5001 · 2024-05-02 · Entregado · $47000",
                "Pedido 5002 · 2024-05-09 · En preparación · $12000"), texts(orders.getAdapter()));
        assertEquals(ListView.INVALID_POSITION, orders.getCheckedItemPosition());
    }

    @Test
    public void anIdElementOpensThatOrderOnceTheListShows() {
        // The fragment is created here with newInstance rather than through the deliveries button,
        // so that its props can carry an idElement.
        startLauncher();
        HashMap<String, Object> props = new HashMap<>();
        props.put("idElement", "5002");
        launcher.getSupportFragmentManager().beginTransaction()
                .replace(R.id.moduleContainer, ClubDeliveryRestaurantsFragment.newInstance(props)).commit();
        ListView list = restaurantList();
        // Opening the order waits for the restaurant list to show, so the intent is checked only
        // after the adapter is set.
        waitFor(() -> list.getAdapter() != null);

        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ClubOrderStoryUserActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals("5002", intent.getStringExtra("PARAM_ID_DETAIL"));
        assertEquals(33, intent.getIntExtra("PARAM_ID_MODULE", 0));
        // Idling the main looper runs any tasks still posted; a null next intent afterwards shows
        // that the order screen was started only once.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // the order's row is the one marked
        assertEquals(1, showOrders(intent).getCheckedItemPosition());
    }

    @Test
    public void theRestaurantScreenShowsTheConnectionError() {
        // Sets the restaurant id directly on module 33's manager, so the restaurant screen has
        // something to load without a tap on the list.
        DeliveryModuleContext.getInstance().getDeliveryManager(33).setIdRestaurant("101");
        // Nothing is expected to listen on port 1 of the loopback address, so the restaurant
        // screen's first request fails and it should show the conection_error text.
        System.setProperty("club.server.url", "http://127.0.0.1:1/");
        Intent intent = new Intent().putExtra("PARAM_ID_MODULE", 33);
        ClubDeliveriesFragmentActivity restaurant = Robolectric.buildActivity(ClubDeliveriesFragmentActivity.class, intent).setup().get();

        waitFor(() -> dialogMessage(restaurant) != null);
        assertEquals(restaurant.getString(R.string.conection_error), dialogMessage(restaurant));
    }

    @Test
    public void theOrdersScreenShowsTheServersMessage() {
        // module 34 has no orders action on the server
        Intent intent = new Intent().putExtra("PARAM_ID_DETAIL", "").putExtra("PARAM_ID_MODULE", 34);
        ClubOrderStoryUserActivity_ orders = Robolectric.buildActivity(ClubOrderStoryUserActivity_.class, intent).setup().get();

        waitFor(() -> dialogMessage(orders) != null);
        // Only the suffix is checked, so any text the server puts before the action name still
        // passes.
        assertTrue(dialogMessage(orders).endsWith("getUserOrders34"));
    }

    /**
     * Waits until modulesLayout is visible so the deliveries button exists and responds before any
     * click.
     */
    private void startLauncher() {
        launcher = Robolectric.buildActivity(ClubMainActivity_.class).setup().get();
        waitFor(() -> launcher.findViewById(R.id.modulesLayout).getVisibility() == View.VISIBLE);
    }

    private ListView openDeliveries() {
        startLauncher();
        launcher.findViewById(R.id.deliveriesButton).performClick();
        ListView list = restaurantList();
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * A committed transaction and the fragment's view both arrive after a later looper pass, so
     * the wait needs both the right fragment type and a non-null view.
     */
    private ListView restaurantList() {
        waitFor(() -> module() instanceof ClubDeliveryRestaurantsFragment && module().getView() != null);
        return module().getView().findViewById(R.id.listView);
    }

    private Fragment module() {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.moduleContainer);
    }

    /**
     * Each call builds a fresh ClubOrderStoryUserActivity_ from the intent and waits for its
     * adapter before handing back the list.
     */
    private static ListView showOrders(Intent intent) {
        ClubOrderStoryUserActivity_ orders = Robolectric.buildActivity(ClubOrderStoryUserActivity_.class, intent).setup().get();
        ListView list = orders.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Returns null until a dialog tagged "AlertMessageDialogFragment" has been added; the text
     * comes from the dialog's MESSAGE argument.
     */
    private static String dialogMessage(FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("AlertMessageDialogFragment");
        return dialog == null ? null : ((AlertMessageDialogFragment) dialog).getArguments().getString("MESSAGE");
    }

    /**
     * Casts each adapter item to String, so it fits only adapters whose items are display strings;
     * other items throw ClassCastException.
     */
    private static List<String> texts(ListAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add((String) adapter.getItem(i));
        }
        return texts;
    }

    /**
     * Builds each row with no recycled view and reads its title1 text, so the result follows
     * adapter order.
     */
    private static List<String> rowTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.title1)).getText().toString());
        }
        return titles;
    }
}
