/*
 * Tests the employee mail module reached from the launcher as member 2001: the two icons, the
 * guide search, the receive form and delivery. dataFile runs in the base class setup, before any
 * test, and serves a rewritten copy of the seed data whose icons are local PNGs of different
 * shapes. openMail sets the main and mail fields that every test then uses, so it must be called
 * first.
 */
package clubs.zerotwo.com.miclubapp.employees.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import clubs.zerotwo.com.miclubapp.ClubServerTest;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubMainActivity_;
import clubs.zerotwo.com.miclubapp.activities.mail.ClubMailListActivity;
import clubs.zerotwo.com.miclubapp.activities.mail.ClubMailNumberActivity;
import clubs.zerotwo.com.miclubapp.activities.mail.ClubMailReceiveFormActivity_;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher: the employee mail module, its icons and the three screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubMailEmployeeFragmentTest extends ClubServerTest {

    /**
     * Set by openMail; null until then.
     */
    private ClubMainActivity_ main;
    /**
     * Root view of the mail fragment, in which the module's views are looked up.
     */
    private View mail;

    /**
     * The seed data with the mail icons pointing at two local PNGs of different sizes (3x1, 1x3).
     */
    @Override
    protected File dataFile() {
        // Reads the base seed file, edits it in memory and writes a new file, so the seed file on
        // disk is left as it was.
        try {
            ObjectMapper mapper = new ObjectMapper();
            ObjectNode root = (ObjectNode) mapper.readTree(super.dataFile());
            // path never returns null on the way down; get(0) picks the first element of the
            // getMailConfig array.
            ObjectNode config = (ObjectNode) root.path("actions").path("getMailConfig").get(0);
            config.put("IconoRecibir", "file://" + new File("src/test/resources/mail-receive.png").getAbsolutePath());
            config.put("IconoEntregar", "file://" + new File("src/test/resources/mail-delivery.png").getAbsolutePath());
            // A new temp file per call, removed when the JVM exits.
            File file = File.createTempFile("club-data", ".json");
            file.deleteOnExit();
            mapper.writeValue(file, root);
            return file;
        } catch (IOException e) {
            // Wrapped because dataFile is declared without checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void showsEachIconInItsOwnButton() {
        openMail();
        ImageView receive = mail.findViewById(R.id.receiveImage);
        ImageView delivery = mail.findViewById(R.id.deliveryImage);
        // The sizes differ in shape, 3x1 against 1x3, so swapped icons fail the check; both
        // progress views must also be gone.
        waitFor(() -> size(receive).equals("3x1") && size(delivery).equals("1x3")
                && mail.findViewById(R.id.receiveProgress).getVisibility() == View.GONE
                && mail.findViewById(R.id.deliveryProgress).getVisibility() == View.GONE);
    }

    @Test
    public void searchOpensTheListOfItsTagAndAnEmptySearchShowsTheError() {
        openMail();
        EditText search = mail.findViewById(R.id.searchText);
        // An empty search sets the field's error and starts no screen.
        mail.findViewById(R.id.filterButton).performClick();
        assertEquals(main.getString(R.string.empty_field), String.valueOf(search.getError()));
        // getNextStartedActivity returns null when no activity was started.
        assertNull(shadowOf(main).getNextStartedActivity());

        search.setText("GU-6601");
        mail.findViewById(R.id.filterButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClubMailListActivity.class.getName(), intent.getComponent().getClassName());
        // The list screen is built from the captured intent, which carries the guide number.
        ClubMailListActivity list = Robolectric.buildActivity(ClubMailListActivity.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.mailList);
        // Waits for any row, then asserts exactly one, so extra matches fail at once instead of
        // timing out.
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals(1, rows.getAdapter().getCount());
        // Rows render as guide number, type and member joined by " - ".
        assertEquals("GU-6601 - Paquete - Carlos Pérez", rows.getAdapter().getItem(0).toString());
    }

    @Test
    public void receiveFormPostsTheReceivedMail() {
        openMail();
        mail.findViewById(R.id.receiveButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClubMailReceiveFormActivity_.class.getName(), intent.getComponent().getClassName());
        ClubMailReceiveFormActivity_ form = Robolectric.buildActivity(ClubMailReceiveFormActivity_.class, intent).setup().get();
        // the types load in the background: tap the type button until their list shows
        waitFor(() -> {
            if (choice(form) == null) {
                form.findViewById(R.id.selectType).performClick();
            }
            return choice(form) != null && choice(form).getDialog() != null;
        });
        ListView types = ((AlertDialog) choice(form).getDialog()).getListView();
        // Position 1 is the second type, posted as IDTipoCorrespondencia "2".
        types.performItemClick(null, 1, 1);
        ((EditText) form.findViewById(R.id.memberText)).setText("1001");
        ((EditText) form.findViewById(R.id.numberText)).setText("GU-7701");
        form.findViewById(R.id.send).performClick();

        // Waits for exactly one post, so a duplicate submit would never satisfy it.
        waitFor(() -> server.records("setMailReceived").size() == 1);
        Map<String, Object> record = server.records("setMailReceived").get(0);
        // IDSocio is the signed-in employee; the typed 1001 goes in IDSocioDestinatario.
        assertEquals("2001", record.get("IDSocio"));
        assertEquals("1001", record.get("IDSocioDestinatario"));
        assertEquals("GU-7701", record.get("NumeroGuia"));
        assertEquals("2", record.get("IDTipoCorrespondencia"));
    }

    @Test
    public void deliveryListsTheMembersMailAndDeliversOne() {
        openMail();
        mail.findViewById(R.id.deliveryButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClubMailNumberActivity.class.getName(), intent.getComponent().getClassName());
        ClubMailNumberActivity delivery = Robolectric.buildActivity(ClubMailNumberActivity.class, intent).setup().get();
        EditText member = delivery.findViewById(R.id.memberText);
        // An empty member field sets the error before any search.
        delivery.findViewById(R.id.searchButton).performClick();
        assertEquals(delivery.getString(R.string.empty_field), String.valueOf(member.getError()));

        member.setText("1001");
        delivery.findViewById(R.id.searchButton).performClick();
        ListView rows = delivery.findViewById(R.id.mailList);
        // Member 1001 has two mails in the seed data.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("GU-5501 - Sobre - Ana Gómez", rows.getAdapter().getItem(0).toString());
        assertEquals("GU-5502 - Paquete - Ana Gómez", rows.getAdapter().getItem(1).toString());

        // Delivering row 1, GU-5502, posts its id 502 and drops it from the list, which goes from
        // 2 rows to 1.
        rows.performItemClick(null, 1, 1);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        List<Map<String, Object>> delivered = server.records("setMailDelivered");
        assertEquals(1, delivered.size());
        assertEquals("502", delivered.get(0).get("IDCorrespondencia"));
        assertEquals("2001", delivered.get(0).get("IDSocio"));
    }

    /**
     * Signs the employee in, starts the launcher and shows the mail module.
     */
    private void openMail() {
        // The employee is stored before the launcher is built, so it opens on the modules.
        signInAs("2001", "Carlos Pérez");
        main = Robolectric.buildActivity(ClubMainActivity_.class).setup().get();
        waitFor(() -> main.findViewById(R.id.modulesLayout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.mailButton).performClick();
        // getView is null until the fragment has created its view, so both conditions are awaited.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.moduleContainer) instanceof ClubMailEmployeeFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.moduleContainer).getView() != null);
        mail = main.getSupportFragmentManager().findFragmentById(R.id.moduleContainer).getView();
    }

    /**
     * Returns "" while the image holds no BitmapDrawable, null or otherwise, so the caller's wait
     * keeps polling until the icon loads.
     */
    private static String size(ImageView image) {
        Drawable drawable = image.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return "";
        }
        return ((BitmapDrawable) drawable).getBitmap().getWidth() + "x" + ((BitmapDrawable) drawable).getBitmap().getHeight();
    }

    /**
     * Null until the type chooser has been shown.
     */
    private static DialogFragment choice(ClubMailReceiveFormActivity_ form) {
        return (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("SingleChoiceDialogFragment");
    }
}
