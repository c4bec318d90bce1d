/*
 * Subclass that makes the annotations of ClubMailReceiveFormActivity take effect. It injects the
 * string resource and the service client, binds views and clicks after setContentView, and sends
 * each annotated method to the right thread. onCreate registers this instance for view-change
 * notices, runs the parent onCreate and then sets the layout. Setting the layout triggers
 * onViewChanged and finally init, so mMember and mConfig have already been read when init runs. UI
 * helpers are posted to the main thread, the two network methods are queued on BackgroundExecutor,
 * and IntentBuilder_ starts the screen from a context or either kind of fragment.
 */
package clubs.zerotwo.com.miclubapp.activities.mail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;


import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubMailReceiveFormActivity_
    extends ClubMailReceiveFormActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier this activity registers itself on in init_; setContentView uses it to trigger
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one so that registerOnViewChangedListener in init_ lands
        // on it. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs after injection, so service and the action string are already
        // set, but before any view is bound.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged, which binds the views and then calls init.
        setContentView(R.layout.activity_club_mail_receive_form);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A view whose class does not match the expected type fails with
        // ClassCastException at the explicit casts in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the string field with the action name that setMailReceived sends.
        serverActionSetMailReceived = resources_.getString(R.string.action_set_mail_received);
        // Supplies the service client before super.onCreate, so getMailTypes can use it.
        service = ClubServiceClient_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so the views are bound again whenever the content
        // is replaced.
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

    public static ClubMailReceiveFormActivity_.IntentBuilder_ intent(Context context) {
        return new ClubMailReceiveFormActivity_.IntentBuilder_(context);
    }

    public static ClubMailReceiveFormActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClubMailReceiveFormActivity_.IntentBuilder_(fragment);
    }

    public static ClubMailReceiveFormActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ClubMailReceiveFormActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null. Only selectType and the send view
        // are checked for null before their click listeners are attached.
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = (hasViews.internalFindViewById(R.id.mServiceProgressView));
        receiveImage = ((ImageView) hasViews.internalFindViewById(R.id.receiveImage));
        receiveProgress = ((ProgressBar) hasViews.internalFindViewById(R.id.receiveProgress));
        memberText = ((EditText) hasViews.internalFindViewById(R.id.memberText));
        numberText = ((EditText) hasViews.internalFindViewById(R.id.numberText));
        selectType = ((Button) hasViews.internalFindViewById(R.id.selectType));
        View view_send = hasViews.internalFindViewById(R.id.send);
        if (selectType!= null) {
            selectType.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMailReceiveFormActivity_.this.selectType();
                }

            });
        }
        if (view_send!= null) {
            view_send.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMailReceiveFormActivity_.this.send();
                }

            });
        }
        // Runs after every field is bound, so init can use receiveImage and the other views.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Runs the parent version on the main thread with no delay, because the background methods
        // call it from a worker thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMailReceiveFormActivity_.super.showProgressDialog(show);
            }

        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String response) {
        // Same routing for the error dialog, which both network methods show from a worker thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMailReceiveFormActivity_.super.showDialogResponse(response);
            }

        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String response) {
        // Same routing for the toast; send already runs on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMailReceiveFormActivity_.super.showToastMesagge(response);
            }

        }, 0L);
    }

    @Override
    public void getMailTypes() {
        // Queues the parent method on BackgroundExecutor under the id "getMailTypes" with no
        // delay, so init returns at once and mailTypes is filled later from the worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getMailTypes", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubMailReceiveFormActivity_.super.getMailTypes();
                } catch (Throwable e) {
                    // A throwable from the parent method, including a runtime exception it does
                    // not catch, is passed to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void setMailReceived() {
        // Same queuing for the post. send calls it only after copying the field texts, so the
        // worker uses those copies.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("setMailReceived", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubMailReceiveFormActivity_.super.setMailReceived();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClubMailReceiveFormActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClubMailReceiveFormActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), ClubMailReceiveFormActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ClubMailReceiveFormActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, so the result is
            // delivered to that fragment; otherwise the activity itself starts the screen.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so here the
                        // screen is only started and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
