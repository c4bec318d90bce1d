package clubs.zerotwo.com.miclubapp;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application class: owns the ClubContext that every screen and the service client read, and
 * sets up the image loader before any screen shows an image.
 */
public class ClubApplication extends Application {

    private ClubContext mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so ClubesActivity.onCreate
        // always finds this context set.
        mContext = new ClubContext(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public ClubContext getContext() {
        return mContext;
    }
}
