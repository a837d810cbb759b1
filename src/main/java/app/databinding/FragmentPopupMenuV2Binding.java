/*
 * Exposes five views of the fragment_popup_menu_v2 layout as public final fields that a subclass
 * sets once in the protected constructor. They are a ViewCartButton, a RecyclerView, a toolbar, a
 * ProgressPizza and a DefaultSwipeRefreshLayout. The static inflate methods inflate the layout,
 * optionally under a parent, and return the library's binding for it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.commonui.view.widget.ProgressPizza;
import com.pelteria.commonui.view.widget.ViewCartButton;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

public abstract class FragmentPopupMenuV2Binding extends ViewDataBinding {
  public final ViewCartButton cartButton;

  public final RecyclerView recycler;

  public final Toolbar toolbar;

  public final ProgressPizza progress;

  public final DefaultSwipeRefreshLayout swipeRefresh;

  protected FragmentPopupMenuV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCartButton cartButton, RecyclerView recycler, Toolbar toolbar, ProgressPizza progress,
      DefaultSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartButton = cartButton;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
  }

  public static FragmentPopupMenuV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupMenuV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With root null, the view gets no parent layout params and attachToRoot is ignored.
    return (FragmentPopupMenuV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popup_menu_v2, root, attachToRoot, component);
  }
}
