package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Fills a plain ViewGroup (no recycling) with one view per item: setOptions replaces every child
 * with a freshly created and bound view, in list order.
 */
public abstract class BaseItemAdapter<T, V extends View> {

    private final ViewGroup parent;

    public BaseItemAdapter(ViewGroup parent) {
        this.parent = parent;
    }

    /**
     * A null list just clears the container.
     */
    public void setOptions(List<T> items) {
        parent.removeAllViews();
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (int position = 0; position < items.size(); position++) {
            V view = createView(inflater, parent);
            bind(view, items.get(position), position);
            parent.addView(view);
        }
    }

    protected abstract V createView(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(V view, T item, int position);
}
