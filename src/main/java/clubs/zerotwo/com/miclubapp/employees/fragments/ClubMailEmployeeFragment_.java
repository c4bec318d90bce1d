/*
 * Supplies ClubMailEmployeeFragment's layout, binds its view fields and click handlers, and moves
 * some of its methods onto the main thread or a background thread. onCreate registers this object
 * with its own notifier and creates the service client. onCreateView inflates
 * fragment_employee_club_mail when the parent gives no view. onViewCreated then fires
 * onViewChanged, which looks up the views, attaches the three button listeners and calls init.
 * onDestroyView drops every view reference, and builder() creates this subclass with arguments
 * attached.
 */
package clubs.zerotwo.com.miclubapp.employees.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubMailEmployeeFragment_
    extends ClubMailEmployeeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered while this notifier is the current one, which is during onCreate,
     * receive its notifyViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so that init_'s registration lands on this
        // fragment's notifier. The previous one is put back afterwards so other objects being set
        // up are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so service is already set when
        // ClubMailEmployeeFragment.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so lookups give null
        // instead of throwing. onViewChanged then leaves fields null and skips listeners.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins. Only when it returns null is the fixed layout
        // inflated, with attachToRoot false because the FragmentManager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_employee_club_mail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and every bound widget lets the old view tree be collected while the
        // fragment object lives on. Code running after this must expect these fields to be null.
        contentView_ = null;
        deliveryProgress = null;
        receiveProgress = null;
        deliveryImage = null;
        receiveImage = null;
        mServiceProgressView = null;
        searchText = null;
        parentLayout = null;
        parentAuths = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each onCreate builds a new client bound to the current activity.
        service = ClubServiceClient_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent's onViewCreated runs first; only then are the view fields bound through
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast trusts the layout's widget type: a different type throws ClassCastException,
        // while a missing id gives null.
        deliveryProgress = ((ProgressBar) hasViews.internalFindViewById(R.id.deliveryProgress));
        receiveProgress = ((ProgressBar) hasViews.internalFindViewById(R.id.receiveProgress));
        deliveryImage = ((ImageView) hasViews.internalFindViewById(R.id.deliveryImage));
        receiveImage = ((ImageView) hasViews.internalFindViewById(R.id.receiveImage));
        mServiceProgressView = (hasViews.internalFindViewById(R.id.mServiceProgressView));
        searchText = ((EditText) hasViews.internalFindViewById(R.id.searchText));
        parentLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.parentLayout));
        parentAuths = ((LinearLayout) hasViews.internalFindViewById(R.id.parentAuths));
        View view_receiveAction = hasViews.internalFindViewById(R.id.receiveButton);
        View view_deliveryAction = hasViews.internalFindViewById(R.id.deliveryButton);
        View view_filterButton = hasViews.internalFindViewById(R.id.filterButton);
        // Each button is optional, and its listener is set only when the id exists in the inflated
        // view.
        if (view_receiveAction!= null) {
            view_receiveAction.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMailEmployeeFragment_.this.receiveAction();
                }

            });
        }
        if (view_deliveryAction!= null) {
            view_deliveryAction.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMailEmployeeFragment_.this.deliveryAction();
                }

            });
        }
        if (view_filterButton!= null) {
            view_filterButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMailEmployeeFragment_.this.filterButton();
                }

            });
        }
        // init runs only after every view field and listener above is in place, so it can use
        // them.
        init();
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // The parent's method is handed to the main thread with no delay, so callers on any thread
        // may use it safely with views.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMailEmployeeFragment_.super.showProgressDialog(show);
            }

        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMailEmployeeFragment_.super.showDialogResponse(response);
            }

        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMailEmployeeFragment_.super.showToastMesagge(response);
            }

        }, 0L);
    }

    /**
     * getUIMailConfig and setImages touch the UI, so they are also forwarded to the main thread.
     */
    @Override
    public void getUIMailConfig() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMailEmployeeFragment_.super.getUIMailConfig();
            }

        }, 0L);
    }

    @Override
    public void setImages() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMailEmployeeFragment_.super.setImages();
            }

        }, 0L);
    }

    @Override
    public void getMailConfig() {
        // The parent's getMailConfig runs on a BackgroundExecutor thread, and this call returns at
        // once. Any Throwable is passed to the default uncaught-exception handler instead of being
        // lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getMailConfig", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubMailEmployeeFragment_.super.getMailConfig();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ClubMailEmployeeFragment>
    {


        @Override
        public ClubMailEmployeeFragment build() {
            ClubMailEmployeeFragment_ fragment_ = new ClubMailEmployeeFragment_();
            // Arguments collected by FragmentBuilder are set before the fragment is returned, so
            // they are available from onCreate on.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
