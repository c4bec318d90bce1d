/*
 * Adapts a list of ClubListable items to ListView rows built from the given layout. getView fills
 * each row from the item at that position. The list is held by reference, so changes to it appear
 * only once the adapter redraws.
 */
package clubs.zerotwo.com.miclubapp.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * ListView rows of ClubListable items: the club's colour, the item's image and first text.
 */
public class ClubListAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<? extends ClubListable> mItems;
    private final String mColorClub;
    private final int mLayout;

    public ClubListAdapter(Activity activity, List<? extends ClubListable> items, String colorClub, int layout) {
        mActivity = activity;
        mItems = items;
        mColorClub = colorClub;
        mLayout = layout;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflates only when no row is offered for reuse. A reused row keeps its old content
            // until the lines below overwrite it.
            view = mActivity.getLayoutInflater().inflate(mLayout, parent, false);
        }
        ClubListable item = mItems.get(position);
        // The club colour is applied to every row, reused or new.
        Utils.setColor(view.findViewById(R.id.parentLayout), mColorClub);
        ((TextView) view.findViewById(R.id.title1)).setText(item.getText1());
        ImageView image = view.findViewById(R.id.image1);
        if (TextUtils.isEmpty(item.getImage())) {
            // The placeholder is set explicitly so that a reused row never keeps the previous
            // item's image when this item has none.
            image.setImageResource(R.drawable.thumbail_empty);
        } else {
            ImageLoader.getInstance().displayImage(item.getImage(), image);
        }
        return view;
    }
}
