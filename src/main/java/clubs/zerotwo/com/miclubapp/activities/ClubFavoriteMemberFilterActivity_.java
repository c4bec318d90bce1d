/*
 * Binds the member filter screen to its layout and to its threads. onCreate installs a notifier,
 * injects the service client, lets the base class set up the club context, and only then sets the
 * layout. Setting the layout notifies onViewChanged, which binds the views, attaches the two click
 * handlers and finally calls init, so init sees both the views and the context. Methods meant for
 * the UI thread are overridden to post their base bodies to the main thread, and searchMembers
 * runs its base body on a background executor. IntentBuilder_ builds the intent that starts this
 * screen from a context or a fragment.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;


import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubFavoriteMemberFilterActivity_
    extends ClubFavoriteMemberFilterActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, init_ registers the screen on it; the notifier that was
        // current before is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate sets mContext and the club colour, which init reads once the views are
        // bound, so it has to run before the layout is set.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which is where the views get bound and init
        // runs.
        setContentView(R.layout.activity_club_favorite_member_filter);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails only with ClassCastException at the
        // caller's typed assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service client is set before any view exists, so init and the search can use it.
        service = ClubServiceClient_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so whichever one is used, the view fields and
        // handlers are bound again against the new layout and init runs again.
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
     * Entry points for launching this screen; the builder keeps the caller so that startForResult
     * can route the result back to it.
     */
    public static ClubFavoriteMemberFilterActivity_.IntentBuilder_ intent(Context context) {
        return new ClubFavoriteMemberFilterActivity_.IntentBuilder_(context);
    }

    public static ClubFavoriteMemberFilterActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClubFavoriteMemberFilterActivity_.IntentBuilder_(fragment);
    }

    public static ClubFavoriteMemberFilterActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ClubFavoriteMemberFilterActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = (hasViews.internalFindViewById(R.id.mServiceProgressView));
        searchText = ((EditText) hasViews.internalFindViewById(R.id.searchText));
        membersList = ((ListView) hasViews.internalFindViewById(R.id.membersList));
        selectedMembers = ((TextView) hasViews.internalFindViewById(R.id.selectedMembers));
        View view_searchButton = hasViews.internalFindViewById(R.id.searchButton);
        View view_doneButton = hasViews.internalFindViewById(R.id.doneButton);
        // A layout without this button simply gets no handler; the view fields above are null when
        // their id is absent.
        if (view_searchButton!= null) {
            view_searchButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubFavoriteMemberFilterActivity_.this.searchButton();
                }

            });
        }
        if (view_doneButton!= null) {
            view_doneButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubFavoriteMemberFilterActivity_.this.doneButton();
                }

            });
        }
        // Called last, once every view field and click handler is in place.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Posted to the main thread with no delay, so searchMembers can call this from its
        // background thread; the base body runs later, not inside the call.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubFavoriteMemberFilterActivity_.super.showProgressDialog(show);
            }

        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubFavoriteMemberFilterActivity_.super.showDialogResponse(response);
            }

        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubFavoriteMemberFilterActivity_.super.showToastMesagge(response);
            }

        }, 0L);
    }

    @Override
    public void showMembers(final List<ClubMember> result) {
        // The result list is captured and drawn on the main thread once the posted task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubFavoriteMemberFilterActivity_.super.showMembers(result);
            }

        }, 0L);
    }

    @Override
    public void searchMembers() {
        // The search, including its network call and error dialogs, runs off the main thread as a
        // task with id "searchMembers" and no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("searchMembers", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubFavoriteMemberFilterActivity_.super.searchMembers();
                } catch (Throwable e) {
                    // A throwable the base method does not catch is passed to the default
                    // uncaught-exception handler instead of being lost with the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClubFavoriteMemberFilterActivity_.IntentBuilder_>
    {

        /**
         * Set by the fragment constructors; at most one of them is non-null, and both null means
         * launching from the context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClubFavoriteMemberFilterActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ClubFavoriteMemberFilterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ClubFavoriteMemberFilterActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: support fragment, then framework fragment,
            // then an activity, so the result reaches the onActivityResult of whichever caller
            // asked.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot receive a result, so the screen
                        // is started without a request code.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
