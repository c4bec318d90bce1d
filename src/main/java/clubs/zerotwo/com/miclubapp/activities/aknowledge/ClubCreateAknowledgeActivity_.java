/*
 * Subclass that wires ClubCreateAknowledgeActivity into the AndroidAnnotations runtime. init_
 * injects the string resource and the service bean before the parent onCreate. setContentView then
 * notifies onViewChanged, which binds the views and click listeners and finally calls init.
 * Methods marked @UiThread are overridden to run on the main thread, and setAcknowledge is
 * overridden to run on BackgroundExecutor. IntentBuilder_ starts the activity from a context or a
 * fragment.
 */
package clubs.zerotwo.com.miclubapp.activities.aknowledge;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClubCreateAknowledgeActivity_ extends ClubCreateAknowledgeActivity
implements HasViews, OnViewChangedListener {

  /**
   * Collects this activity as a view-change listener while init_ runs; setContentView fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this instance's notifier makes the registerOnViewChangedListener call inside
    // init_ attach here; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so the service and action string are ready for any later call.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the parent onCreate has read the member, category and config, so init sees them
    // when onViewChanged triggers it.
    setContentView(R.layout.activity_club_aknowledge_create);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    // Registers with whichever notifier onCreate swapped in as current.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    serverActionSetAcknowlege = resources_.getString(R.string.action_set_acknowledge);
    // The service client instance comes from ClubServiceClient_.getInstance_ rather than a direct
    // constructor call.
    service = ClubServiceClient_.getInstance_(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies listeners, so the views are rebound whichever overload
    // is used.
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
   * Entry points returning an IntentBuilder_ that targets this subclass, from a context, a
   * platform fragment or a support fragment.
   */
  public static ClubCreateAknowledgeActivity_.IntentBuilder_ intent(Context context) {
    return new ClubCreateAknowledgeActivity_.IntentBuilder_(context);
  }

  public static ClubCreateAknowledgeActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new ClubCreateAknowledgeActivity_.IntentBuilder_(fragment);
  }

  public static ClubCreateAknowledgeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new ClubCreateAknowledgeActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each annotated field is looked up by id; an id missing from the layout leaves the field
    // null.
    parentLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.parentLayout);
    mServiceProgressView = (View) hasViews.internalFindViewById(R.id.mServiceProgressView);
    newsList = (RecyclerView) hasViews.internalFindViewById(R.id.newsList);
    parentFieldsLayout = (LinearLayout) hasViews.internalFindViewById(R.id.parentFieldsLayout);
    categoryImage = (ImageView) hasViews.internalFindViewById(R.id.categoryImage);
    categoryProgress = (ProgressBar) hasViews.internalFindViewById(R.id.categoryProgress);
    select = (Button) hasViews.internalFindViewById(R.id.select);
    selectType = (Button) hasViews.internalFindViewById(R.id.selectType);
    title = (Button) hasViews.internalFindViewById(R.id.title);
    editText = (EditText) hasViews.internalFindViewById(R.id.editText);
    // The send button has no field; it is looked up only to attach the click listener.
    View view_send = hasViews.internalFindViewById(R.id.send);
    // Listeners are attached only to views that exist in the layout.
    if (selectType != null) {
      selectType.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ClubCreateAknowledgeActivity_.this.selectType();
        }
      });
    }
    if (select != null) {
      select.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ClubCreateAknowledgeActivity_.this.select();
        }
      });
    }
    if (view_send != null) {
      view_send.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ClubCreateAknowledgeActivity_.this.send();
        }
      });
    }
    // Called last, so every bound field is assigned before the parent's init uses it.
    init();
  }

  @Override
  public void showProgressDialog(final boolean show) {
    // Runs the parent method through UiThreadExecutor with no delay, so calls made from the
    // background send task can touch views. The overrides below use the same pattern.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClubCreateAknowledgeActivity_.super.showProgressDialog(show);
      }
    }, 0L);
  }

  @Override
  protected void showDialogResponse(final String response) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClubCreateAknowledgeActivity_.super.showDialogResponse(response);
      }
    }, 0L);
  }

  @Override
  protected void showToastMesagge(final String response) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClubCreateAknowledgeActivity_.super.showToastMesagge(response);
      }
    }, 0L);
  }

  @Override
  public void setupInfoCategory() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClubCreateAknowledgeActivity_.super.setupInfoCategory();
      }
    }, 0L);
  }

  @Override
  public void repaintFields() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClubCreateAknowledgeActivity_.super.repaintFields();
      }
    }, 0L);
  }

  @Override
  public void setupAdapter() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClubCreateAknowledgeActivity_.super.setupAdapter();
      }
    }, 0L);
  }

  @Override
  public void setAdapter() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ClubCreateAknowledgeActivity_.super.setAdapter();
      }
    }, 0L);
  }

  @Override
  public void setAcknowledge() {
    // The task id "setAcknowledge" matches the @Background id on the parent method. The zero delay
    // starts it as soon as the executor runs it.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("setAcknowledge", 0L, "") {
      @Override
      public void execute() {
        try {
          ClubCreateAknowledgeActivity_.super.setAcknowledge();
        } catch (Throwable e) {
          // Any throwable from the request is passed to the thread's default uncaught-exception
          // handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Builds the launch intent for this subclass and remembers a fragment, if one was given, so
   * results return to it.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<ClubCreateAknowledgeActivity_.IntentBuilder_> {

    private Fragment fragment;
    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, ClubCreateAknowledgeActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ClubCreateAknowledgeActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), ClubCreateAknowledgeActivity_.class);
      fragmentSupport = fragment;
    }

    /**
     * A support fragment is preferred, then a platform fragment, then an Activity context. Any
     * other context starts the activity without a result.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport!=null) {
        fragmentSupport.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!=null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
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
