/*
 * Concrete subclass of the text detail activity that binds parentLayout and body, sends dialog and
 * toast calls to the main thread and builds intents to launch it. onCreate swaps in this object's
 * notifier, registers itself, runs the parent onCreate, restores the old notifier and then sets
 * the layout. Each setContentView overload triggers onViewChanged, which finds the two views and
 * calls init. Unlike the vote detail screen, init and setupInfo are not routed through
 * UiThreadExecutor, so the page starts loading during setContentView.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import clubs.zerotwo.com.miclubapp.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubTextDetailActivity_
    extends ClubTextDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be current when init_ runs so that the registration lands on it; the
        // previous one is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers view binding and init only after the parent onCreate
        // has finished.
        setContentView(R.layout.activity_club_text_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T is chosen by the caller, so a wrong view type fails at the caller's
        // cast.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows the parent call so that findViewById can see the new layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ClubTextDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ClubTextDetailActivity_.IntentBuilder_(context);
    }

    public static ClubTextDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClubTextDetailActivity_.IntentBuilder_(fragment);
    }

    public static ClubTextDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ClubTextDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        body = ((WebView) hasViews.internalFindViewById(R.id.body));
        // init is called only after both views are assigned, since it reads parentLayout and
        // passes body on to setupInfo.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Hands the parent call to UiThreadExecutor with zero delay; show is final so the Runnable
        // can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubTextDetailActivity_.super.showProgressDialog(show);
            }
        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String errorMessage) {
        // Same routing as showProgressDialog, for the error message dialog.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubTextDetailActivity_.super.showDialogResponse(errorMessage);
            }
        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String message) {
        // Same routing again, for toast messages.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubTextDetailActivity_.super.showToastMesagge(message);
            }
        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClubTextDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClubTextDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so a result
            // goes back to it.
            super(fragment.getActivity(), ClubTextDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ClubTextDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order of preference: support fragment, then framework fragment, then an
            // Activity context; a plain Context falls back to startActivity, which ignores the
            // request code and returns no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
