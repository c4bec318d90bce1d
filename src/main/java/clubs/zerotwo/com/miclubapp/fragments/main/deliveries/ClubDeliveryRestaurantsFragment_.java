/*
 * Connects the delivery restaurants fragment to AndroidAnnotations: it inflates the layout,
 * injects the service client, binds the views and the orders-button click, and reroutes the
 * annotated methods onto the UI thread or a background executor. onCreate registers this instance
 * with a notifier, so that onViewCreated can later trigger onViewChanged, which looks up the views
 * and runs init. Calls to getRestaurants and getConfig queue executor tasks named after those
 * methods. The progress, dialog, toast and list-display methods hand their parent's work to
 * UiThreadExecutor, so background code can call them.
 */
package clubs.zerotwo.com.miclubapp.fragments.main.deliveries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubDeliveryRestaurantsFragment_
    extends ClubDeliveryRestaurantsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and the parent onCreate, then restored, so
        // the listener registered in init_ goes to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the fragment's own layout when the parent supplies no view; it is not
            // attached to the container, because the framework adds it.
            contentView_ = inflater.inflate(R.layout.fragment_club_restaurants_delivery, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references with the destroyed view, and onViewChanged binds them again
        // for the next one.
        contentView_ = null;
        listView = null;
        parentLayout = null;
        mServiceProgressView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The service client is set before super.onCreate runs, because that onCreate starts the
        // load that uses service.
        service = ClubServiceClient_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, which binds the fields and runs init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is found by id in the content view, and a missing id leaves its field null.
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = ((View) hasViews.internalFindViewById(R.id.mServiceProgressView));
        View view_bShowOrders = hasViews.internalFindViewById(R.id.bShowOrders);
        // The orders button is optional in the layout; without it, no click listener is set.
        if (view_bShowOrders!= null) {
            view_bShowOrders.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubDeliveryRestaurantsFragment_.this.bShowOrders();
                }

            });
        }
        init();
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Hands the parent's work to UiThreadExecutor with no delay, so getRestaurants and
        // getConfig can call this from their worker thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDeliveryRestaurantsFragment_.super.showProgressDialog(show);
            }

        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDeliveryRestaurantsFragment_.super.showDialogResponse(response);
            }

        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDeliveryRestaurantsFragment_.super.showToastMesagge(response);
            }

        }, 0L);
    }

    @Override
    public void getUIRestaurants() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDeliveryRestaurantsFragment_.super.getUIRestaurants();
            }

        }, 0L);
    }

    @Override
    public void showRestaurants() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubDeliveryRestaurantsFragment_.super.showRestaurants();
            }

        }, 0L);
    }

    @Override
    public void getConfig() {
        // Queued under the id getConfig with no delay and an empty serial key; any Throwable is
        // passed to the default uncaught-exception handler rather than kept in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getConfig", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubDeliveryRestaurantsFragment_.super.getConfig();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void getRestaurants() {
        // Queued the same way as getConfig, but under the id getRestaurants.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getRestaurants", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubDeliveryRestaurantsFragment_.super.getRestaurants();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ClubDeliveryRestaurantsFragment>
    {


        @Override
        public ClubDeliveryRestaurantsFragment build() {
            ClubDeliveryRestaurantsFragment_ fragment_ = new ClubDeliveryRestaurantsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
