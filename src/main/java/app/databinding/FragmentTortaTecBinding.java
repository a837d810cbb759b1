/*
 * Holds the eight views of the fragment_popup_cart layout as public final fields, set once by a
 * subclass constructor. They are a toolbar, a cart RecyclerView, an EmptyContentLayout, a
 * ProgressBar, a submit-order FrameLayout, a RelativeLayout, and main and detail texts. The
 * inflate methods create that layout, optionally under a parent, and return the library's binding
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.commonui.view.widget.EmptyContentLayout;
import com.qualafen.pelteria.R;

public abstract class FragmentTortaTecBinding extends ViewDataBinding {
  public final FrameLayout submitOrderLayout;

  /**
   * Filled from the rlRoot RelativeLayout, not from the outermost view of the layout.
   */
  public final RelativeLayout rootLayout;

  public final RecyclerView cartRecycler;

  public final Toolbar toolbar;

  public final TextView detailText;

  public final TextView mainText;

  public final EmptyContentLayout emptyContentLayout;

  public final ProgressBar progressBar;

  protected FragmentTortaTecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout submitOrderLayout, RelativeLayout rootLayout, RecyclerView cartRecycler,
      Toolbar toolbar, TextView detailText, TextView mainText,
      EmptyContentLayout emptyContentLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitOrderLayout = submitOrderLayout;
    this.rootLayout = rootLayout;
    this.cartRecycler = cartRecycler;
    this.toolbar = toolbar;
    this.detailText = detailText;
    this.mainText = mainText;
    this.emptyContentLayout = emptyContentLayout;
    this.progressBar = progressBar;
  }

  public static FragmentTortaTecBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTortaTecBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout inflated here is fragment_popup_cart, and the cast assumes its binding extends
    // this class.
    return (FragmentTortaTecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popup_cart, root, attachToRoot, component);
  }
}
