/*
 * Plugs into Universal Image Loader as a loading listener. The loader calls back once when a load
 * starts and once for each way a load can end. Every callback only changes the visibility of the
 * ProgressBar given to the constructor, which is the only state kept here. The image URI, the view
 * and the result passed in are ignored.
 */
package clubs.zerotwo.com.miclubapp.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the image's progress bar while it loads and hides it when loading ends, however it ends.
 */
public class ClubSimpleImageLoadingListener extends SimpleImageLoadingListener {

    private final ProgressBar progress;

    public ClubSimpleImageLoadingListener(ProgressBar progress) {
        this.progress = progress;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // GONE rather than INVISIBLE, so the bar gives back its layout space once loading stops.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progress.setVisibility(View.GONE);
    }
}
