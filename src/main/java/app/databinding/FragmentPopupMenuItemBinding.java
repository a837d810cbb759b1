/*
 * Gives direct access to the twelve views of the fragment_popup_menu_item layout. These are a
 * toolbar, a details RecyclerView, the quantity controls (decrement and increment buttons, a
 * quantity text, its background view and a ConstraintLayout Placeholder), an unavailable label, a
 * cart action FrameLayout, a RelativeLayout, and main and detail texts. Every field is public and
 * final and is set once by a subclass through the protected constructor. The static inflate
 * methods are the way in: they inflate the layout, optionally under a parent, and return the
 * binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

public abstract class FragmentPopupMenuItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View quantityBackground;

  public final FrameLayout cartActionLayout;

  public final ImageButton decrementButton;

  public final ImageButton incrementButton;

  public final Placeholder quantityPlaceholder;

  /**
   * The concrete subclass fills this from the rlRoot id, not from the layout's outermost view.
   */
  public final RelativeLayout rootLayout;

  public final RecyclerView menuItemRecycler;

  public final Toolbar toolbar;

  public final TextView detailText;

  public final TextView mainText;

  public final TextView quantityText;

  public final TextView unavailableText;

  protected FragmentPopupMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View quantityBackground, FrameLayout cartActionLayout,
      ImageButton decrementButton, ImageButton incrementButton, Placeholder quantityPlaceholder,
      RelativeLayout rootLayout, RecyclerView menuItemRecycler, Toolbar toolbar,
      TextView detailText, TextView mainText, TextView quantityText, TextView unavailableText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityBackground = quantityBackground;
    this.cartActionLayout = cartActionLayout;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.quantityPlaceholder = quantityPlaceholder;
    this.rootLayout = rootLayout;
    this.menuItemRecycler = menuItemRecycler;
    this.toolbar = toolbar;
    this.detailText = detailText;
    this.mainText = mainText;
    this.quantityText = quantityText;
    this.unavailableText = unavailableText;
  }

  public static FragmentPopupMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // params.
    return (FragmentPopupMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popup_menu_item, root, attachToRoot, component);
  }
}
