/*
 * Typed references to the discounts pager layout's views: the root ConstraintLayout, a TabLayout
 * and a ViewPager2, filled in by the concrete subclass through the protected constructor. inflate
 * takes the default binding component and passes it to inflateWithComponent, which has
 * inflateInternal inflate R.layout.fragment_discounts_pager and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualafen.pelteria.R;

public abstract class FragmentDiscountsPagerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final TabLayout tlDiscounts;
  public final ViewPager2 vpDiscounts;

  protected FragmentDiscountsPagerBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, TabLayout tlDiscounts, ViewPager2 vpDiscounts) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.tlDiscounts = tlDiscounts;
    this.vpDiscounts = vpDiscounts;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent, as with LayoutInflater.
   */
  public static FragmentDiscountsPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscountsPagerBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    return (FragmentDiscountsPagerBinding) inflateInternal(inflater, R.layout.fragment_discounts_pager, parent, attachToParent, component);
  }
}
