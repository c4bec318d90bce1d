/*
 * Binds a ClubListable to a one-line row: the row background takes the club colour, the title
 * shows getText1(), and a tap hands the item to the listener.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;

public class ClubListableHolder extends ClubBaseHolder {

    ViewGroup parentLayout;
    TextView title1;





    public ClubListableHolder(@NonNull View itemView) {
        super(itemView);
        parentLayout = itemView.findViewById(R.id.parentLayout);
        title1 = itemView.findViewById(R.id.title1);

    }

    /**
     * Runs on every bind; when listener is null, taps on the row do nothing.
     */
    public void setData(String colorClub, final ClubListable item, final OnItemListener listener){

        Utils.setColor(parentLayout, colorClub);

        // An empty text is shown empty, so a recycled holder shows no previous item's title.
        if (!TextUtils.isEmpty(item.getText1())) {
            title1.setText(item.getText1());
        } else {
            title1.setText("");
        }



        // Each bind replaces the click handler with one that captures this item, so a recycled row
        // reports its current item and not an earlier one.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });



    }

    public interface OnItemListener{
        void onItemSelected(ClubListable item);
    }

}
