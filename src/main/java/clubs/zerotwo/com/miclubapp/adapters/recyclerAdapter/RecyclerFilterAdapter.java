/*
 * Base RecyclerView adapter whose subclasses only bind rows. onCreateViewHolder inflates the
 * layout and builds the holder by reflection, and onBindViewHolder passes the item at that
 * position to populateViewHolder. getItemCount reads the list size on each call, so changes to the
 * list appear after the usual notify calls.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Shows the caller's list itself (not a copy), one row of the given layout per item, each bound by
 * populateViewHolder; the holder class needs a public (View) constructor.
 */
public abstract class RecyclerFilterAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mItems;
    private final int mLayout;
    private final Class<VH> mHolderClass;

    public RecyclerFilterAdapter(List<T> items, int layout, Class<VH> holderClass) {
        mItems = items;
        mLayout = layout;
        mHolderClass = holderClass;
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
        try {
            // Reflection finds only a public constructor that takes exactly one View. A non-static
            // inner holder class has a hidden outer parameter, so it fails here.
            return mHolderClass.getConstructor(View.class).newInstance(view);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            // Every reflection failure is rethrown unchecked, so a wrong holder class fails at the
            // first row instead of leaving the list empty.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        populateViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
