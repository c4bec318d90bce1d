/*
 * Binds the start screen to its layout and to the main and background threads. onCreate registers
 * the screen for view changes, injects the service client, lets the base class load the club
 * context, and only then sets the layout. The layout's notification lands in onViewChanged, which
 * fills the view fields, hooks the four buttons and calls init, and init starts getParameters.
 * UI-thread methods are reposted to the main thread, while getParameters and signIn go to the
 * background executor, so the base flow of a background call followed by showStart crosses
 * threads. IntentBuilder_ launches the screen from a context or a fragment.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class ClubMainActivity_
    extends ClubMainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is put back once super.onCreate is done; in between, init_
        // registers this screen on the screen's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // This must come before setContentView, because init, reached through the view
        // notification, calls setupClubInfo and getParameters, and both read the mContext set in
        // the base onCreate.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // From here onViewChanged runs and the start flow begins.
        setContentView(R.layout.activity_club_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic return lets each caller pick the view type; a mismatch surfaces as
        // ClassCastException at the assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before the layout is set, so getParameters finds the client when init starts
        // it.
        service = ClubServiceClient_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after every layout change rebinds all view fields and click handlers, and
        // calls init again.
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
     * Entry points for launching this screen; the builder carries the target class and the caller
     * that starts it.
     */
    public static ClubMainActivity_.IntentBuilder_ intent(Context context) {
        return new ClubMainActivity_.IntentBuilder_(context);
    }

    public static ClubMainActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClubMainActivity_.IntentBuilder_(fragment);
    }

    public static ClubMainActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ClubMainActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves the matching field null.
        parentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout));
        mServiceProgressView = (hasViews.internalFindViewById(R.id.mServiceProgressView));
        loginLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.loginLayout));
        modulesLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.modulesLayout));
        userText = ((EditText) hasViews.internalFindViewById(R.id.userText));
        passwordText = ((EditText) hasViews.internalFindViewById(R.id.passwordText));
        View view_loginButton = hasViews.internalFindViewById(R.id.loginButton);
        View view_acknowledgeButton = hasViews.internalFindViewById(R.id.acknowledgeButton);
        View view_mailButton = hasViews.internalFindViewById(R.id.mailButton);
        View view_deliveriesButton = hasViews.internalFindViewById(R.id.deliveriesButton);
        // Each handler is attached only when its button exists in the layout.
        if (view_loginButton!= null) {
            view_loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMainActivity_.this.loginButton();
                }

            });
        }
        if (view_acknowledgeButton!= null) {
            view_acknowledgeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMainActivity_.this.acknowledgeButton();
                }

            });
        }
        if (view_mailButton!= null) {
            view_mailButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMainActivity_.this.mailButton();
                }

            });
        }
        if (view_deliveriesButton!= null) {
            view_deliveriesButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ClubMainActivity_.this.deliveriesButton();
                }

            });
        }
        // Reached only after all bindings are done, so the first getParameters call starts with
        // every field already set.
        init();
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Posting lets getParameters and signIn call this from the background thread; with a delay
        // of 0 the base method runs on a later turn of the main loop.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMainActivity_.super.showProgressDialog(show);
            }

        }, 0L);
    }

    @Override
    protected void showDialogResponse(final String response) {
        // The base method already shows the dialog through runOnUiThread; posting here also makes
        // the background caller return at once.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMainActivity_.super.showDialogResponse(response);
            }

        }, 0L);
    }

    @Override
    protected void showToastMesagge(final String response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMainActivity_.super.showToastMesagge(response);
            }

        }, 0L);
    }

    @Override
    public void showStart() {
        // showStart touches views and reads the stored member, so it runs on the main thread,
        // after the background work that called it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ClubMainActivity_.super.showStart();
            }

        }, 0L);
    }

    @Override
    public void getParameters() {
        // Task with id "getParameters" and no delay; the network call and its error handling run
        // off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("getParameters", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubMainActivity_.super.getParameters();
                } catch (Throwable e) {
                    // A throwable that the base method lets through goes to the default
                    // uncaught-exception handler instead of being lost with the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void signIn() {
        // The encryption and the login call run off the main thread under the id "signIn".
        BackgroundExecutor.execute(new BackgroundExecutor.Task("signIn", 0L, "") {


            @Override
            public void execute() {
                try {
                    ClubMainActivity_.super.signIn();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClubMainActivity_.IntentBuilder_>
    {

        /**
         * Set by the fragment constructors; at most one of them is non-null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClubMainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ClubMainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ClubMainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment first, then framework fragment, then an activity
            // context, and the result goes back to that caller.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an activity the request code cannot be used, so the screen
                        // starts as a plain activity.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
