/*
 * Binds one acknowledgement category to a list row: the row background takes the club colour, the
 * count shows the vote total, and the banner image loads into a view whose height comes from the
 * screen metrics. Both texts take the category's text colour, or the colours the layout gave them
 * when the category has none. A tap on the row hands the category to the OnItemListener passed to
 * setData. setData runs on every bind, and both the colour choice and the image choice set the
 * views in either branch, so a recycled row does not keep another category's colour or image.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ClubAcknowledgeCategoryHolder extends ClubBaseHolder {

    ViewGroup parentLayout;
    TextView title1;
    TextView countText;
    ImageView imageView;
    ProgressBar progress;

    DisplayMetrics displaymetrics;
    // The layout gives both texts the same colour; a category without its own colour gets it back.
    ColorStateList layoutTextColors;


    public ClubAcknowledgeCategoryHolder(@NonNull View itemView) {
        super(itemView);
        parentLayout = itemView.findViewById(R.id.parentLayout);
        title1 = itemView.findViewById(R.id.nameCategory);
        countText = itemView.findViewById(R.id.countCategory);
        imageView = itemView.findViewById(R.id.categoryImage);
        progress = itemView.findViewById(R.id.categoryProgress);
        // The colours are read once, before any setData call can change them, so they stay the
        // layout's own.
        layoutTextColors = title1.getTextColors();

    }

    /**
     * displaymetrics is what the image height is set from on this bind; colorClub goes to
     * Utils.setColor for the row background.
     */
    public void setData(String colorClub, final ClubAcknowledgeCategory acknowledgeCategory, DisplayMetrics displaymetrics, final OnItemListener listener){
        Utils.setColor(parentLayout, colorClub);

        // Color.parseColor throws IllegalArgumentException on a colour string it cannot read. The
        // catch lets the bind go on, and the texts keep the colour they had before.
        try {
            if(!TextUtils.isEmpty(acknowledgeCategory.textColor)) {
                countText.setTextColor(Color.parseColor(acknowledgeCategory.textColor));
                title1.setTextColor(Color.parseColor(acknowledgeCategory.textColor));

            } else {
                countText.setTextColor(layoutTextColors);
                title1.setTextColor(layoutTextColors);
            }
        }catch (Exception e){

        }


        // Concatenating with an empty string hands setText a String, whatever the type of votes.
        countText.setText(acknowledgeCategory.votes+"");


        if (!TextUtils.isEmpty(acknowledgeCategory.imageBanner)){
            ImageLoader.getInstance().displayImage(acknowledgeCategory.imageBanner,
                    imageView,
                    options,
                    new ClubSimpleImageLoadingListener(progress));
        }else{
            // With no banner there is no loader callback to hide the progress bar, so it is hidden
            // here along with showing the placeholder.
            imageView.setImageResource(R.drawable.thumbail_empty);
            progress.setVisibility(View.GONE);
        }

        Utils.setupHeightImage(imageView, displaymetrics, 0.312);


        // A new listener replaces the old one on each bind, so a tap reports the category bound
        // last.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onHomeItemSelected(acknowledgeCategory);



            }
        });



    }

    /**
     * In ClubAcknowledgeFragment the implementation opens the votings screen for the tapped
     * category.
     */
    public interface OnItemListener{
        void onHomeItemSelected(ClubAcknowledgeCategory item);
    }

}
