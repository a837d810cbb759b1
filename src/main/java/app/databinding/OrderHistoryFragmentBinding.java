/*
 * Gives the order history layout typed access to four views: a list of orders, a header text, an
 * empty-state layout and a swipe-to-refresh container. The constructor stores each in a final
 * field. inflate forwards the parent, the attach flag and the default component through
 * inflateWithComponent to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.commonui.view.widget.EmptyContentLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {

  public final EmptyContentLayout emptyState;

  public final RecyclerView rvOrders;

  public final DefaultSwipeRefreshLayout swipeRefresh;

  public final TextView tvHeader;

  protected OrderHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrders, TextView tvHeader, EmptyContentLayout emptyState,
      DefaultSwipeRefreshLayout swipeRefresh) {
    // Arguments come in the order list, header, empty state, refresh layout. That differs from the
    // field declaration order, so a subclass must follow this signature rather than the field
    // list.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrders = rvOrders;
    this.tvHeader = tvHeader;
    this.emptyState = emptyState;
    this.swipeRefresh = swipeRefresh;
  }

  public static OrderHistoryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryFragmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When a parent is given with attachToRoot true, inflateInternal adds the root to that parent.
    return (OrderHistoryFragmentBinding) inflateInternal(
        inflater, R.layout.fragment_order_history, root, attachToRoot, component);
  }
}
