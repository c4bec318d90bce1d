/*
 * One test method drives the launcher through its login form and three modules, and after each
 * step hands a root view to the print pair, which walks the visible view tree and writes texts and
 * background colours to standard output.
 */
package clubs.zerotwo.com.miclubapp;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.activities.ClubMainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app from its launcher under Robolectric against the stand-in serving
 * stubs/data/club-data.json, signs in (-Duser, -Dpassword) and prints what the start screen and
 * each module show, with the colours behind them. Not part of the test suite: mvn -B test -Dtest=ClubAppRun
 */
@RunWith(RobolectricTestRunner.class)
public class ClubAppRun extends ClubServerTest {

    @Test
    public void run() {
        ClubMainActivity_ activity = Robolectric.buildActivity(ClubMainActivity_.class).setup().get();
        // The login form is visible only once the activity's startup work is done; waitFor idles
        // the main looper every 20 ms for at most 10 s.
        waitFor(() -> activity.findViewById(R.id.loginLayout).getVisibility() == View.VISIBLE);
        print("Start", activity.findViewById(R.id.parentLayout));
        ((EditText) activity.findViewById(R.id.userText)).setText(System.getProperty("user", "ana"));
        ((EditText) activity.findViewById(R.id.passwordText)).setText(System.getProperty("password", "ana123"));
        activity.findViewById(R.id.loginButton).performClick();
        waitFor(() -> activity.findViewById(R.id.modulesLayout).getVisibility() == View.VISIBLE);
        // getMemberInfo(null) returns the member that the sign-in just stored, so the heading
        // names the account actually signed in.
        print("Signed in as " + clubContext().getMemberInfo(null).memberName, activity.findViewById(R.id.parentLayout));
        for (int button : new int[]{R.id.acknowledgeButton, R.id.mailButton, R.id.deliveriesButton}) {
            activity.findViewById(button).performClick();
            // Waits until no counted background task runs and the main looper is idle, so the
            // module's loaded content is what gets printed.
            waitForIdle();
            // The button's own label becomes the section heading, and only the module container is
            // walked.
            print(((TextView) activity.findViewById(button)).getText().toString(), activity.findViewById(R.id.moduleContainer));
        }
    }

    private static void print(String title, View root) {
        System.out.println("=== " + title);
        print(root, "");
    }

    /**
     * Depth-first walk: an invisible or gone view is skipped together with its whole subtree, and
     * each level of children adds two spaces of indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getBackground() instanceof ColorDrawable) {
            // The mask drops the alpha byte: a colour of 0xFFF2D7A6 becomes 0xF2D7A6 and prints as
            // "#F2D7A6".
            System.out.printf("%s%s colour #%06X%n", indent, view.getClass().getSimpleName(),
                    ((ColorDrawable) view.getBackground()).getColor() & 0xFFFFFF);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint instead; when both text and hint are empty or null,
            // nothing is printed for this view.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
