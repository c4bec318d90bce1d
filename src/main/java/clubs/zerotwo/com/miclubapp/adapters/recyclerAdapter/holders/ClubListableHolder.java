package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;

/**
 * Binds a ClubListable row showing its first text and forwarding clicks.
 */
public class ClubListableHolder extends ClubBaseHolder {

    ViewGroup parentText;
    TextView title1;





    public ClubListableHolder(@NonNull View itemView) {
        super(itemView);
        parentText = (ViewGroup)itemView.findViewById(R.id.parentLayout);
        title1 = (TextView) itemView.findViewById(R.id.title1);

    }

    public void setData(String colorClub, final ClubListable module, final OnItemListener listener){

        Utils.setColor(parentText, colorClub);

        // An empty text is shown empty, so a recycled holder shows no previous item's title.
        if (!TextUtils.isEmpty(module.getText1())) {
            title1.setText(module.getText1());
        } else {
            title1.setText("");
        }



        parentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the row inert instead of crashing.
                if(listener != null) {
                    listener.onItemSelected(module);
                }
            }
        });



    }

    public interface OnItemListener{
        void onItemSelected(ClubListable item);
    }

}
