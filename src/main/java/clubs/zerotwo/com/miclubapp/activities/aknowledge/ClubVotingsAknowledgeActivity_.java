/*
 * Extends ClubVotingsAknowledgeActivity to inject its service, bind its views and provide intent
 * builders. In onCreate, the service is set and the activity is registered as a view listener. The
 * parent's onCreate then runs, and the layout is set after it. Each setContentView overload
 * announces the new views, so onViewChanged fills the view fields and then calls init(). Four of
 * the parent's UI methods are re-routed through UiThreadExecutor so they can be called off the
 * main thread, and IntentBuilder_ starts the activity from a Context or either kind of Fragment.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubVotingsAknowledgeActivity_
    extends ClubVotingsAknowledgeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; only listeners registered while it is the current static
     * notifier (that is, inside init_) are told when a layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: this activity's notifier is made current so init_ registers on it,
        // then the parent's onCreate runs, and the previous notifier is restored before
        // setContentView, whose notification then reaches this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here binds the views and runs init() before onCreate returns.
        setContentView(R.layout.activity_club_aknowledge_votings);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: an id missing from the layout gives null, and a wrong view type
        // fails only at the caller's cast.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service is set before the layout, so it is already in place when init() runs from
        // onViewChanged.
        service = ClubServiceClient_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told only after the parent call, so the new views already exist when
        // onViewChanged looks them up; every overload does the same.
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

    /**
     * Each overload returns a builder bound to the given Context, platform Fragment or androidx
     * Fragment.
     */
    public static ClubVotingsAknowledgeActivity_.IntentBuilder_ intent(Context context) {
        return new ClubVotingsAknowledgeActivity_.IntentBuilder_(context);
    }

    public static ClubVotingsAknowledgeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClubVotingsAknowledgeActivity_.IntentBuilder_(fragment);
    }

    public static ClubVotingsAknowledgeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ClubVotingsAknowledgeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled from the current layout; a view absent from it leaves its field null,
        // and all of them are set before init() is called.
        title = ((Button) hasViews.internalFindViewById(R.id.title));
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = (hasViews.internalFindViewById(R.id.mServiceProgressView));
        countCategory = ((TextView) hasViews.internalFindViewById(R.id.countCategory));
        nameCategory = ((TextView) hasViews.internalFindViewById(R.id.nameCategory));
        categoryImage = ((ImageView) hasViews.internalFindViewById(R.id.categoryImage));
        aknowledgeList = ((RecyclerView) hasViews.internalFindViewById(R.id.aknowledgeList));
        categoryProgress = ((ProgressBar) hasViews.internalFindViewById(R.id.categoryProgress));
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Posts the parent's showProgressDialog to the main thread with no delay, so background
        // code can call it; the three overrides below do the same for their own methods.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the parent version; calling showProgressDialog
                // here would post itself again.
                ClubVotingsAknowledgeActivity_.super.showProgressDialog(show);
            }

        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubVotingsAknowledgeActivity_.super.showDialogResponse(response);
            }

        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubVotingsAknowledgeActivity_.super.showToastMesagge(response);
            }

        }, 0L);
    }

    @Override
    public void setupInfoCategory() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubVotingsAknowledgeActivity_.super.setupInfoCategory();
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClubVotingsAknowledgeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClubVotingsAknowledgeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ClubVotingsAknowledgeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ClubVotingsAknowledgeActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the starter in this order: androidx Fragment, platform Fragment, Activity context,
         * then any other Context. The androidx branch is called without the options bundle.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so the activity is started
                        // normally and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
