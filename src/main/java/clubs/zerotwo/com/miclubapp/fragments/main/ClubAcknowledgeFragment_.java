/*
 * Supplies ClubAcknowledgeFragment's layout, binds its buttons, lists and containers, and routes
 * some of its methods to the main thread or a background thread. onCreate registers this object
 * with its own notifier and creates the service client. onCreateView falls back to
 * fragment_aknowledge_club, and onViewCreated fires onViewChanged to look up the views, attach the
 * detail button listener and call init. UI methods are posted through UiThreadExecutor, while
 * getCategoryDetail and getAcknowledgeConfig run on BackgroundExecutor.
 */
package clubs.zerotwo.com.miclubapp.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubAcknowledgeFragment_
    extends ClubAcknowledgeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives only the listeners registered while it is the current notifier, that is, during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current, so the registration in init_ attaches here. The
        // previous notifier is restored after super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate, so service is already set there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no content view, every lookup yields null. The fields stay null and the detail
        // button gets no listener.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is preferred. The fixed layout is inflated only when that is null, and
        // is not attached to container because the FragmentManager does that.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_aknowledge_club, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and all bound widgets lets the view tree be freed while the fragment
        // survives. Any later code must handle these fields being null.
        contentView_ = null;
        title = null;
        title2 = null;
        title3 = null;
        aknowledgeList = null;
        aknowledgeList2 = null;
        mServiceProgressView = null;
        parentLayout = null;
        parentTopButtons = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A fresh client, bound to the current activity, is created on each onCreate.
        service = ClubServiceClient_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, then binds the fields on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout's widget types. A wrong type throws ClassCastException, and
        // an absent id leaves the field null.
        title = ((Button) hasViews.internalFindViewById(R.id.title));
        title2 = ((Button) hasViews.internalFindViewById(R.id.title2));
        title3 = ((Button) hasViews.internalFindViewById(R.id.title3));
        aknowledgeList = ((RecyclerView) hasViews.internalFindViewById(R.id.aknowledgeList));
        aknowledgeList2 = ((RecyclerView) hasViews.internalFindViewById(R.id.aknowledgeList2));
        mServiceProgressView = (hasViews.internalFindViewById(R.id.mServiceProgressView));
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        parentTopButtons = ((LinearLayout) hasViews.internalFindViewById(R.id.parentTopButtons));
        View view_detailButton = hasViews.internalFindViewById(R.id.detailButton);
        // The listener is attached only when detailButton exists in the inflated view.
        if (view_detailButton!= null) {
            view_detailButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubAcknowledgeFragment_.this.detailButton();
                }

            });
        }
        // init is reached only once the view fields and the click listener are set.
        init();
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // The parent's method is posted to the main thread with no delay, so it may be called from
        // any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubAcknowledgeFragment_.super.showProgressDialog(show);
            }

        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubAcknowledgeFragment_.super.showDialogResponse(response);
            }

        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubAcknowledgeFragment_.super.showToastMesagge(response);
            }

        }, 0L);
    }

    /**
     * showCategories, getUIConfig and setLabels are likewise forwarded to the main thread, since
     * they update views.
     */
    @Override
    public void showCategories() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubAcknowledgeFragment_.super.showCategories();
            }

        }, 0L);
    }

    @Override
    public void getUIConfig() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubAcknowledgeFragment_.super.getUIConfig();
            }

        }, 0L);
    }

    @Override
    public void setLabels() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubAcknowledgeFragment_.super.setLabels();
            }

        }, 0L);
    }

    @Override
    public void getCategoryDetail() {
        // Runs the parent's getCategoryDetail on a BackgroundExecutor thread, and the caller
        // returns at once. Failures go to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getCategoryDetail", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubAcknowledgeFragment_.super.getCategoryDetail();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void getAcknowledgeConfig() {
        // Same pattern for getAcknowledgeConfig, under its own task id.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getAcknowledgeConfig", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubAcknowledgeFragment_.super.getAcknowledgeConfig();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ClubAcknowledgeFragment>
    {


        @Override
        public ClubAcknowledgeFragment build() {
            ClubAcknowledgeFragment_ fragment_ = new ClubAcknowledgeFragment_();
            // Builder arguments are attached before the fragment is handed out, so onCreate can
            // read them.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
