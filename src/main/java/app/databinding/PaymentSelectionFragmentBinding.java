/*
 * Gives the payment selection layout typed access to three views: a RecyclerView list, a Toolbar
 * and a ProgressBar. Each is a final field set once by the constructor. inflate forwards a parent,
 * an attach flag and the default component through inflateWithComponent, which inflates the
 * payment selection layout via inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

public abstract class PaymentSelectionFragmentBinding extends ViewDataBinding {

  public final RecyclerView list;

  public final Toolbar toolbar;

  public final ProgressBar progressBar;

  protected PaymentSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, Toolbar toolbar, ProgressBar progressBar) {
    // The order list, toolbar, progressBar must match how a subclass passes its located views.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
  }

  public static PaymentSelectionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentSelectionFragmentBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // If root is null, the view is inflated without a parent and attachToRoot has no effect.
    return (PaymentSelectionFragmentBinding) inflateInternal(
        inflater, R.layout.fragment_payment_selection, root, attachToRoot, component);
  }
}
