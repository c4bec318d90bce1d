/*
 * Tests the acknowledgements module as member 1001 reaches it from the launcher: headings and list
 * sizes, the path from a category to its votings and one voting's detail, creating an
 * acknowledgement for one member and for a group, the checks made before sending, and replacing
 * the module while its lists load. Each test builds fresh activities from started intents caught
 * by Robolectric, and results flow back through receiveResult. Posted data is read from
 * server.records, which keeps every request per action in arrival order.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.ClubServerTest;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubFavoriteMemberFilterActivity_;
import clubs.zerotwo.com.miclubapp.activities.ClubMainActivity_;
import clubs.zerotwo.com.miclubapp.employees.activities.ClubSimpleMemberFilterActivity_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AcknowledgementsTest extends ClubServerTest {

    @Test
    public void screenLoadsConfigAndBothLists() {
        View screen = showScreen();
        assertEquals("Reconocer a un compañero", text(screen, R.id.title));
        assertEquals("Mis reconocimientos recibidos", text(screen, R.id.title2));
        assertEquals("Reconocimientos de seguridad", text(screen, R.id.title3));
        // The config yields two top buttons; openCreate clicks the first of them.
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.parentTopButtons)).getChildCount());
        // Two rows in the first list and one in the second, as the seed data gives them.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.aknowledgeList)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.aknowledgeList2)).getAdapter().getItemCount());

        // Robolectric records the started intent without launching it; getNextStartedActivity
        // takes it off that record.
        screen.findViewById(R.id.detailButton).performClick();
        // The module's views were inflated in the launcher, so their context is that activity.
        Intent detail = shadowOf((Activity) screen.getContext()).getNextStartedActivity();
        assertEquals(ClubTextDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("TEXT_PARAM").contains("Dejando huella"));
    }

    @Test
    public void categoryShowsItsVotingsAndAVotingItsDetail() {
        View screen = showScreen();
        // clickRow first waits until row 0 has been laid out and bound.
        clickRow(screen.findViewById(R.id.aknowledgeList), 0);
        Intent votingsIntent = shadowOf((Activity) screen.getContext()).getNextStartedActivity();
        assertEquals(ClubVotingsAknowledgeActivity_.class.getName(), votingsIntent.getComponent().getClassName());

        // Building the activity from the recorded intent reproduces the launch with all its
        // extras.
        ClubVotingsAknowledgeActivity_ votings = Robolectric.buildActivity(ClubVotingsAknowledgeActivity_.class, votingsIntent).setup().get();
        // The adapter is set only after the votings have loaded, so a null adapter means still
        // loading.
        waitFor(() -> ((RecyclerView) votings.findViewById(R.id.aknowledgeList)).getAdapter() != null);
        // "3" is the count of votings the category shows.
        assertEquals("3", text(votings.findViewById(R.id.parentLayout), R.id.countCategory));
        clickRow(votings.findViewById(R.id.aknowledgeList), 0);
        Intent detailIntent = shadowOf(votings).getNextStartedActivity();

        ClubDetailAknowledgeActivity_ detail = Robolectric.buildActivity(ClubDetailAknowledgeActivity_.class, detailIntent).setup().get();
        View texts = detail.findViewById(R.id.parentLayout);
        // title2 is filled last by the load, so waiting on it makes the other fields safe to read.
        waitFor(() -> text(texts, R.id.title2).equals("Carlos Pérez"));
        assertEquals("2024-03-04", text(texts, R.id.title1));
        assertEquals("Comentarios: Gracias por apoyar el torneo", text(texts, R.id.title3));
        // Same heading the acknowledgements screen shows as title2.
        assertEquals("Mis reconocimientos recibidos", text(texts, R.id.title));
    }

    @Test
    public void createSendsToOneMemberAndToAGroup() {
        ClubCreateAknowledgeActivity_ create = openCreate();
        create.findViewById(R.id.select).performClick();
        // getNextStartedActivityForResult keeps the request intent, which receiveResult needs to
        // route the answer back.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        ClubSimpleMemberFilterActivity_ picker = Robolectric.buildActivity(ClubSimpleMemberFilterActivity_.class, pick).setup().get();
        assertEquals("Buscar", picker.getTitle().toString());
        // "carlos" must match exactly one member.
        ListView found = search(picker, "carlos", 1);
        // Fires the list's item listener for position 0 without a row view.
        found.performItemClick(null, 0, 0);
        // Picking a single member finishes the picker at once.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the create screen as the answer to that
        // request.
        shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Carlos Pérez", text(create.findViewById(R.id.parentLayout), R.id.select));

        // Field index 1 is the second checkbox, option 512 "Actitud de servicio"; the group send
        // below uses index 0, option 511 "Trabajo en equipo".
        Map<String, Object> sent = send(create, 1, "Gracias por tu apoyo");
        assertEquals("2001", sent.get("IDSocioReconocido"));
        // Opciones arrives as a JSON string holding an array of the ticked fields.
        assertEquals("[{\"IDCampo\":\"512\",\"Nombre\":\"Actitud de servicio\"}]", sent.get("Opciones"));
        assertEquals("Gracias por tu apoyo", sent.get("Comentario"));
        assertEquals("51", sent.get("IDCategoriaReconocimiento"));

        // openCreate signs in and builds a new launcher and create screen, so no state from the
        // first send carries over.
        ClubCreateAknowledgeActivity_ group = openCreate();
        group.findViewById(R.id.selectType).performClick();
        // The type chooser is a dialog fragment shown asynchronously, hence the wait by tag.
        waitFor(() -> dialog(group, "SingleChoiceDialogFragment") != null);
        ((AlertDialog) dialog(group, "SingleChoiceDialogFragment").getDialog()).getListView().performItemClick(null, 1, 1);
        // With the second type chosen, the member picker is driven as the multi-member one.
        group.findViewById(R.id.select).performClick();
        Intent pickGroup = shadowOf(group).getNextStartedActivityForResult().intent;
        ClubFavoriteMemberFilterActivity_ groupPicker = Robolectric.buildActivity(ClubFavoriteMemberFilterActivity_.class, pickGroup).setup().get();
        // "ca" must match two members.
        ListView members = search(groupPicker, "ca", 2);
        members.performItemClick(null, 0, 0);
        // Each item click toggles that row's check, so both rows end up picked.
        members.performItemClick(null, 1, 1);
        assertTrue(members.isItemChecked(1));
        // selectedMembers lists the picked names joined by a comma and a space.
        assertEquals("Carlos Pérez, Camila Rojas", text(groupPicker.findViewById(R.id.parentLayout), R.id.selectedMembers));
        groupPicker.findViewById(R.id.doneButton).performClick();
        shadowOf(group).receiveResult(pickGroup, shadowOf(groupPicker).getResultCode(), shadowOf(groupPicker).getResultIntent());
        RecyclerView chosen = group.findViewById(R.id.newsList);
        // The returned group is shown as rows of newsList; the wait covers the adapter refresh.
        waitFor(() -> chosen.getAdapter().getItemCount() == 2);
        // Camila leaves the group; the picker then starts from the group that is left
        clickRow(chosen, 1, R.id.button1);
        group.findViewById(R.id.select).performClick();
        Intent pickAgain = shadowOf(group).getNextStartedActivityForResult().intent;
        ClubFavoriteMemberFilterActivity_ again = Robolectric.buildActivity(ClubFavoriteMemberFilterActivity_.class, pickAgain).setup().get();
        // The new picker starts with only Carlos selected, so its request intent carries the group
        // as it now stands.
        assertEquals("Carlos Pérez", text(again.findViewById(R.id.parentLayout), R.id.selectedMembers));

        // send counts the records before sending and returns the one at that index, so this send's
        // record is returned, not the first.
        sent = send(group, 0, "Buen equipo");
        // Only Carlos remains in GrupoReconocimiento after Camila was removed.
        assertEquals("[{\"IDSocio\":\"2001\",\"Nombre\":\"Carlos Pérez\"}]", sent.get("GrupoReconocimiento"));
        assertEquals("[{\"IDCampo\":\"511\",\"Nombre\":\"Trabajo en equipo\"}]", sent.get("Opciones"));
    }

    @Test
    public void createAsksForAMemberAndAField() {
        ClubCreateAknowledgeActivity_ create = openCreate();
        // Nothing chosen yet: sending stops at the member check.
        create.findViewById(R.id.send).performClick();
        waitFor(() -> dialog(create, "AlertMessageDialogFragment") != null);
        // The text is taken from the latest AlertDialog Robolectric has seen, which is the one
        // inside the message fragment.
        assertEquals(create.getString(R.string.must_select_member), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        create.findViewById(R.id.select).performClick();
        ClubMember member = new ClubMember();
        member.idMember = "2001";
        member.memberName = "Carlos Pérez";
        // Supplies the member straight through REQUEST_FIELD_EXTRA instead of running the picker.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("REQUEST_FIELD_EXTRA", member));
        create.findViewById(R.id.send).performClick();
        // With a member set but no field ticked, the category check fails and shows a toast
        // instead of a dialog.
        waitFor(() -> create.getString(R.string.must_select_category).equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed check posts anything to setAcknowledge.
        assertTrue(server.records("setAcknowledge").isEmpty());
    }

    @Test
    public void leavingWhileTheListsLoadOpensTheNextScreen() {
        signInAs("1001", "Ana Gómez");
        // The member is stored first, so the launcher opens on its modules without the login form.
        ClubMainActivity_ main = Robolectric.buildActivity(ClubMainActivity_.class).setup().get();
        waitFor(() -> main.findViewById(R.id.modulesLayout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.acknowledgeButton).performClick();
        // Commits the module replacement now instead of on a later looper pass.
        main.getSupportFragmentManager().executePendingTransactions();
        // One pass of the main looper lets the new module start its background loads.
        shadowOf(Looper.getMainLooper()).idle();
        // the lists load while their screen is replaced, before they reach the main thread
        waitForBackground();
        main.findViewById(R.id.mailButton).performClick();
        // The mail module replaces the acknowledgements screen before those queued results run.
        main.getSupportFragmentManager().executePendingTransactions();
        // The queued results now run after their screen is gone; the test passes only if that
        // throws nothing and the mail module still shows.
        waitForIdle();
        // isShown also requires every ancestor to be visible and attached.
        assertTrue(main.findViewById(R.id.receiveButton).isShown());
    }

    /** The acknowledgements screen shown from the launcher, once its lists are loaded. */
    private View showScreen() {
        // Stored before the launcher is built, so the wait expects the modules layout rather than
        // the login form.
        signInAs("1001", "Ana Gómez");
        ClubMainActivity_ main = Robolectric.buildActivity(ClubMainActivity_.class).setup().get();
        waitFor(() -> main.findViewById(R.id.modulesLayout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.acknowledgeButton).performClick();
        // aknowledgeList2 is null until the fragment's view exists, so it is null-checked before
        // the cast; its adapter appears once the second list has loaded.
        waitFor(() -> main.findViewById(R.id.aknowledgeList2) != null
                && ((RecyclerView) main.findViewById(R.id.aknowledgeList2)).getAdapter() != null);
        // Returning the container scopes later lookups to the module's views.
        return main.findViewById(R.id.moduleContainer);
    }

    /** The create screen as the first top button opens it. */
    private ClubCreateAknowledgeActivity_ openCreate() {
        View screen = showScreen();
        ((ViewGroup) screen.findViewById(R.id.parentTopButtons)).getChildAt(0).performClick();
        // The first top button starts the create screen; its intent is taken from Robolectric's
        // record.
        Intent intent = shadowOf((Activity) screen.getContext()).getNextStartedActivity();
        ClubCreateAknowledgeActivity_ create = Robolectric.buildActivity(ClubCreateAknowledgeActivity_.class, intent).setup().get();
        // Two field checkboxes appear once the create config has loaded; send indexes them by 0 or
        // 1.
        waitFor(() -> ((ViewGroup) create.findViewById(R.id.parentFieldsLayout)).getChildCount() == 2);
        return create;
    }

    /**
     * Types the text, runs the search and waits until the list holds exactly count rows; any other
     * count fails after 10 s.
     */
    private ListView search(Activity picker, String text, int count) {
        ((EditText) picker.findViewById(R.id.searchText)).setText(text);
        picker.findViewById(R.id.searchButton).performClick();
        ListView list = picker.findViewById(R.id.membersList);
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /** Ticks the field, comments, sends, confirms and returns what the server got. */
    private Map<String, Object> send(ClubCreateAknowledgeActivity_ create, int field, String comment) {
        // Records accumulate for the life of the server, which starts anew in each test's setup,
        // so the count before marks where this send's record will land.
        int before = server.records("setAcknowledge").size();
        ((CheckBox) ((ViewGroup) create.findViewById(R.id.parentFieldsLayout)).getChildAt(field)).setChecked(true);
        ((EditText) create.findViewById(R.id.editText)).setText(comment);
        // Sending first asks for confirmation; the positive button below confirms it.
        create.findViewById(R.id.send).performClick();
        waitFor(() -> dialog(create, "AlertMessageDialogFragment") != null);
        ((AlertDialog) dialog(create, "AlertMessageDialogFragment").getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The post is asynchronous, so the test waits until the server has logged one more
        // request.
        waitFor(() -> server.records("setAcknowledge").size() > before);
        // The posted fields of this send, keyed by parameter name.
        return server.records("setAcknowledge").get(before);
    }

    /**
     * Null when no fragment has that tag; a fragment that is not a DialogFragment makes the cast
     * throw.
     */
    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * With no id the whole row is clicked, with one id that child of the row; ids after the first
     * are ignored.
     */
    private static void clickRow(RecyclerView list, int position, int... id) {
        // findViewHolderForAdapterPosition stays null until layout places the row, and waitFor
        // idles the looper until it does.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id.length > 0 ? row.findViewById(id[0]) : row).performClick();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is absent under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
