package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.utils.Utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Base of the list rows: the image options every row uses.
 */
public class ClubBaseHolder extends RecyclerView.ViewHolder {

    DisplayImageOptions options;

    public ClubBaseHolder(@NonNull View itemView) {
        super(itemView);
        // Each holder builds its options once, when created, not on every bind.
        options = Utils.imageOptions();
    }
}
