package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same list adapter as adapter.BaseAdapter, under the name its order-detail and feedback users
 * import.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends adapter.BaseAdapter<T, VH> {

    public BaseAdapter(Context context) {
        super(context);
    }
}
