package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one list of items: each row inflates the layout its view type names,
 * wraps the view in a holder and binds the item at that position to it.
 * <p>
 * Subclasses name their three steps in different ways (layout: getLayoutId, getLayoutRes,
 * getLayoutResource, getLayoutResId, getItemLayoutId; holder: createViewHolder,
 * createItemViewHolder, createHolder, onCreateViewHolder(View, int); binding: bindViewHolder,
 * onBindItem, onBindViewHolder(VH, T, int), bindHolder, bindItem). Each name hands on to the next,
 * so whichever one a subclass overrides is the one that runs.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<T> items = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces every item; a null list leaves the adapter empty.
     */
    public void setItems(List<? extends T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the given items after the current ones.
     */
    public void addItems(List<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public List<T> getItems() {
        return items;
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindViewHolder(holder, getItem(position), position);
    }

    // Layout of a view type.

    protected int getLayoutId(int viewType) {
        return getLayoutRes(viewType);
    }

    protected int getLayoutRes(int viewType) {
        return getLayoutResource(viewType);
    }

    protected int getLayoutResource(int viewType) {
        return getLayoutResId(viewType);
    }

    protected int getLayoutResId(int viewType) {
        return getItemLayoutId(viewType);
    }

    protected int getItemLayoutId(int viewType) {
        throw new IllegalStateException("no layout for view type " + viewType);
    }

    // Holder for an inflated view.

    protected VH createViewHolder(View view, int viewType) {
        return createItemViewHolder(view, viewType);
    }

    protected VH createItemViewHolder(View view, int viewType) {
        return createHolder(view, viewType);
    }

    protected VH createHolder(View view, int viewType) {
        return onCreateViewHolder(view, viewType);
    }

    protected VH onCreateViewHolder(View view, int viewType) {
        throw new IllegalStateException("no view holder for view type " + viewType);
    }

    // Binding of an item to its holder.

    protected void bindViewHolder(VH holder, T item, int position) {
        onBindItem(holder, item, position);
    }

    protected void onBindItem(VH holder, T item, int position) {
        onBindViewHolder(holder, item, position);
    }

    protected void onBindViewHolder(VH holder, T item, int position) {
        bindHolder(holder, item, position);
    }

    protected void bindHolder(VH holder, T item, int position) {
        bindItem(holder, item, position);
    }

    protected void bindItem(VH holder, T item, int position) {
    }
}
