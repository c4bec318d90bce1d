/*
 * Two launcher tests against the served club data: a full sign-in that checks the club colour and
 * then opens three modules in turn, and a sign-in first with an empty user field and then with a
 * wrong password.
 */
package clubs.zerotwo.com.miclubapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import clubs.zerotwo.com.miclubapp.ClubServerTest;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragment;
import clubs.zerotwo.com.miclubapp.employees.fragments.ClubMailEmployeeFragment;
import clubs.zerotwo.com.miclubapp.fragments.main.ClubAcknowledgeFragment;
import clubs.zerotwo.com.miclubapp.fragments.main.deliveries.ClubDeliveryRestaurantsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClubMainActivityTest extends ClubServerTest {

    @Test
    public void signsInAndShowsEachModule() {
        ClubMainActivity_ activity = Robolectric.buildActivity(ClubMainActivity_.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.loginLayout).getVisibility() == View.VISIBLE);
        // the club's parameters set the colour, and the start screen shows it
        assertEquals("#F2D7A6", clubContext().getClubColor());
        // Color.parseColor yields an opaque ARGB int, 0xFFF2D7A6, so exact equality also checks
        // that the background is fully opaque; the cast requires parentLayout's background to be a
        // ColorDrawable.
        assertEquals(Color.parseColor("#F2D7A6"),
                ((ColorDrawable) activity.findViewById(R.id.parentLayout).getBackground()).getColor());

        ((EditText) activity.findViewById(R.id.userText)).setText("ana");
        ((EditText) activity.findViewById(R.id.passwordText)).setText("ana123");
        activity.findViewById(R.id.loginButton).performClick();
        waitFor(() -> activity.findViewById(R.id.modulesLayout).getVisibility() == View.VISIBLE);
        // The stored member's id shows that the sign-in wrote the account the server returned.
        assertEquals("1001", clubContext().getMemberInfo(null).idMember);

        // each module is left once its loads are done, as a person would
        activity.findViewById(R.id.acknowledgeButton).performClick();
        waitFor(() -> module(activity) instanceof ClubAcknowledgeFragment);
        // waitFor above checks only which fragment is in the container; this also waits for its
        // counted background loads and an idle main looper before the next click.
        waitForIdle();
        activity.findViewById(R.id.mailButton).performClick();
        waitFor(() -> module(activity) instanceof ClubMailEmployeeFragment);
        waitForIdle();
        activity.findViewById(R.id.deliveriesButton).performClick();
        waitFor(() -> module(activity) instanceof ClubDeliveryRestaurantsFragment);
        waitForIdle();
        // The last module is still attached once its loads have settled.
        assertTrue(module(activity).isAdded());
    }

    @Test
    public void emptyFieldAndRefusedSignIn() {
        ClubMainActivity_ activity = Robolectric.buildActivity(ClubMainActivity_.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.loginLayout).getVisibility() == View.VISIBLE);
        EditText user = activity.findViewById(R.id.userText);
        // The empty-field error is set within the click, so it is asserted without waiting.
        activity.findViewById(R.id.loginButton).performClick();
        assertEquals(activity.getString(R.string.empty_field), user.getError().toString());

        user.setText("ana");
        ((EditText) activity.findViewById(R.id.passwordText)).setText("otra");
        activity.findViewById(R.id.loginButton).performClick();
        // The refusal is shown asynchronously, so the test polls for the dialog by its tag.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AlertMessageDialogFragment") != null);
        AlertMessageDialogFragment dialog = (AlertMessageDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AlertMessageDialogFragment");
        // The message is read from the fragment's arguments under "MESSAGE", not from the rendered
        // dialog.
        assertEquals("Usuario o clave incorrectos", dialog.getArguments().getString("MESSAGE"));
        // A refused sign-in stores no member, so getMemberInfo(null) returns null and the login
        // form stays visible.
        assertNull(clubContext().getMemberInfo(null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginLayout).getVisibility());
    }

    /**
     * Fragment currently in moduleContainer, or null when none has been added.
     */
    private static Fragment module(ClubMainActivity_ activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.moduleContainer);
    }
}
