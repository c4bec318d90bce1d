package clubs.zerotwo.com.miclubapp.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clubs.zerotwo.com.miclubapp.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Small view helpers shared by the screens.
 */
public class Utils {

    /**
     * Gives the view the club's colour as background; an empty colour leaves it as it is.
     */
    public static void setColor(View view, String color) {
        if (view != null && !TextUtils.isEmpty(color)) {
            // parseColor throws IllegalArgumentException for strings it cannot read, such as
            // "ff0000" without a leading #.
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    /**
     * Makes the image as high as the given part of the screen's width.
     */
    public static void setupHeightImage(ImageView imageView, DisplayMetrics displaymetrics, double ratio) {
        // getLayoutParams is null until the view has a parent, so the view must already be in a
        // layout.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The cast truncates toward zero: a width of 1080 px with ratio 0.5625 gives 607.
        params.height = (int) (displaymetrics.widthPixels * ratio);
        imageView.setLayoutParams(params);
    }

    /**
     * The image options of the screens and rows: the empty thumbnail when there is no image.
     */
    public static DisplayImageOptions imageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.thumbail_empty)
                .showImageForEmptyUri(R.drawable.thumbail_empty)
                .cacheInMemory(true)
                .build();
    }
}
