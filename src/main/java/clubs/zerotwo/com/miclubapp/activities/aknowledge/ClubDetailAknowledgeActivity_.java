/*
 * Concrete subclass of the detail activity that binds its views, sends UI methods to the main
 * thread and builds intents to launch it. onCreate makes this object's notifier current, registers
 * itself as listener, runs the parent onCreate, restores the previous notifier and then sets the
 * layout. Each setContentView overload notifies the listener, and onViewChanged then looks up
 * every view by id and calls init. The dialog, toast and setupInfoCategory overrides give the
 * parent call to UiThreadExecutor instead of running it at once. IntentBuilder_ starts the
 * activity from a context, a framework fragment or a support fragment.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import clubs.zerotwo.com.miclubapp.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubDetailAknowledgeActivity_
    extends ClubDetailAknowledgeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be current when init_ runs so that registerOnViewChangedListener
        // attaches this activity to it; the previous one is put back once the parent onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so onViewChanged, and with it init, runs
        // only after mCategory, mVoting and mConfig have been read.
        setContentView(R.layout.activity_club_aknowledge_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T comes from the caller, so a wrong view type fails at the caller's cast
        // with a ClassCastException.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means the new layout's views exist when onViewChanged
        // looks them up.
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

    public static ClubDetailAknowledgeActivity_.IntentBuilder_ intent(Context context) {
        return new ClubDetailAknowledgeActivity_.IntentBuilder_(context);
    }

    public static ClubDetailAknowledgeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClubDetailAknowledgeActivity_.IntentBuilder_(fragment);
    }

    public static ClubDetailAknowledgeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ClubDetailAknowledgeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup uses the id matching the field name; an id missing from the layout leaves
        // that field null.
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = hasViews.internalFindViewById(R.id.mServiceProgressView);
        categoryImage = ((ImageView) hasViews.internalFindViewById(R.id.categoryImage));
        categoryProgress = ((ProgressBar) hasViews.internalFindViewById(R.id.categoryProgress));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        title1 = ((TextView) hasViews.internalFindViewById(R.id.title1));
        title2 = ((TextView) hasViews.internalFindViewById(R.id.title2));
        title3 = ((TextView) hasViews.internalFindViewById(R.id.title3));
        // init runs last, after every field above is set, because it reads parentLayout,
        // mServiceProgressView and the category views.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // The parent call runs inside a Runnable handed to UiThreadExecutor with zero delay, so
        // callers may invoke this from any thread; show is final so the Runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDetailAknowledgeActivity_.super.showProgressDialog(show);
            }
        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String errorMessage) {
        // Same routing as showProgressDialog, for the error message dialog.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDetailAknowledgeActivity_.super.showDialogResponse(errorMessage);
            }
        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String message) {
        // Same routing again, for toast messages.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDetailAknowledgeActivity_.super.showToastMesagge(message);
            }
        }, 0L);
    }

    @Override
    public void setupInfoCategory() {
        // Because init calls setupInfoCategory through this override, the category views are
        // filled by a task handed to UiThreadExecutor, not inside init itself.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDetailAknowledgeActivity_.super.setupInfoCategory();
            }
        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClubDetailAknowledgeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClubDetailAknowledgeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so a result
            // goes back to it.
            super(fragment.getActivity(), ClubDetailAknowledgeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ClubDetailAknowledgeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order of preference: support fragment, then framework fragment, then an
            // Activity context; a plain Context falls back to startActivity, where the request
            // code is not used and no result comes back.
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
