package clubs.zerotwo.com.miclubapp.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragment;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.dialogs.SingleChoiceDialogFragment;
import clubs.zerotwo.com.miclubapp.utils.Utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * Base of the app's screens: the club context, the club's colour, the image options, the progress
 * view and the dialogs every screen shows.
 */
@EActivity
public abstract class ClubesActivity extends FragmentActivity {

    protected ClubContext mContext;
    protected ViewGroup parentClubLayout;
    protected View mProgressView;
    protected DisplayImageOptions options;
    protected String colorClub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the subclasses' onCreate bodies run, since they read the member from it.
        mContext = ((ClubApplication) getApplication()).getContext();
        // Read once here and again in setupClubInfo, since loading the parameters may change the
        // stored colour.
        colorClub = mContext.getClubColor();
        options = Utils.imageOptions();
        // Fields are set before super.onCreate; the generated subclasses set the layout only after
        // it returns.
        super.onCreate(savedInstanceState);
    }

    /**
     * Gives the screen's layout the club's colour, hides the progress view and, when a title is given,
     * shows it.
     */
    protected void setupClubInfo(boolean hideProgress, String title) {
        colorClub = mContext.getClubColor();
        // Screens assign parentClubLayout before calling this, so the colour lands on their own
        // layout.
        Utils.setColor(parentClubLayout, colorClub);
        // Screens that assign no progress view are left as they are.
        if (hideProgress && mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
        // A null title keeps the screen's current one.
        if (title != null) {
            setTitle(title);
        }
    }

    @UiThread
    public void showProgressDialog(boolean show) {
        if (mProgressView != null) {
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @UiThread
    protected void showDialogResponse(String response) {
        showMessageOneButton(response, R.string.dialog_ok, null);
    }

    @UiThread
    protected void showToastMesagge(String response) {
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    public void showListChoiceDialog(String[] items, int selected, String title,
                                     SingleChoiceDialogFragment.SingleChoiceFragmentListener listener) {
        SingleChoiceDialogFragment.newInstance(items, selected, title, listener)
                .show(getSupportFragmentManager(), "SingleChoiceDialogFragment");
    }

    /**
     * May be called from a background thread: the dialog is shown on the UI thread.
     */
    public void showMessageOneButton(String message, int positive, AlertMessageDialogFragmentListener listener) {
        showMessageTwoButton(message, positive, 0, listener);
    }

    public void showMessageTwoButton(final String message, final int positive, final int negative,
                                     final AlertMessageDialogFragmentListener listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A dialog shown after the state is saved throws IllegalStateException, so in that
                // case, or while finishing, the message is dropped.
                if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
                    AlertMessageDialogFragment.newInstance(message, positive, negative, listener)
                            .show(getSupportFragmentManager(), "AlertMessageDialogFragment");
                }
            }
        });
    }
}
