/*
 * Gives module screens a shared base: on attach it reads the club context and colour, init
 * prepares image options, and helpers colour the layout and show progress, toasts and one-button
 * dialogs. Subclasses set parentClubLayout and mProgressView; the helpers tolerate a missing
 * progress view or activity.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragment;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.utils.Utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

/**
 * Base of the module screens: the club context, the club's colour, the image options, the
 * progress view and the dialogs.
 */
@EFragment
public abstract class ClubBaseFragment extends Fragment {

    /**
     * Null until onAttach, so it must not be read in the constructor.
     */
    protected ClubContext mContext;
    protected ViewGroup parentClubLayout;
    protected View mProgressView;
    protected DisplayImageOptions options;
    protected String colorClub;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here so that the subclasses' onCreate can read the member.
        mContext = ((ClubApplication) context.getApplicationContext()).getContext();
        // Read once on attach and read again in setupClubInfo, so the later call picks up the
        // current colour.
        colorClub = mContext.getClubColor();
    }

    @AfterViews
    protected void init() {
        // Rebuilt each time init runs, after the views are bound.
        options = Utils.imageOptions();
    }

    /**
     * Gives the screen's layout the club's colour and hides the progress view.
     */
    protected void setupClubInfo() {
        colorClub = mContext.getClubColor();
        // Colours whatever parentClubLayout holds, so a subclass must set it before calling this.
        setColor(parentClubLayout);
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    protected void setColor(View view) {
        Utils.setColor(view, colorClub);
    }

    @UiThread
    public void showProgressDialog(boolean show) {
        // Screens without a progress view simply skip this.
        if (mProgressView != null) {
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @UiThread
    protected void showDialogResponse(String response) {
        // Shows one OK button with no listener, so closing it triggers nothing.
        showMessageOneButton(response, R.string.dialog_ok, null);
    }

    @UiThread
    protected void showToastMesagge(String response) {
        // A detached fragment has no activity, and the toast is dropped instead of throwing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * May be called from a background thread: the dialog is shown on the UI thread.
     */
    public void showMessageOneButton(final String message, final int positive,
                                     final AlertMessageDialogFragmentListener listener) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Committing a dialog after the state is saved throws IllegalStateException, and a
                // detached fragment has no manager. In either case the message is dropped.
                if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                    AlertMessageDialogFragment.newInstance(message, positive, 0, listener)
                            .show(getParentFragmentManager(), "AlertMessageDialogFragment");
                }
            }
        });
    }
}
