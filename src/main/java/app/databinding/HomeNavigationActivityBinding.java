/*
 * Gives the home navigation layout typed access to its two views: a FrameLayout used as a fragment
 * container and a BottomNavigationView. Both are final fields set by the constructor. inflate
 * builds the binding with no parent, using the default component, through inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualafen.pelteria.R;

public abstract class HomeNavigationActivityBinding extends ViewDataBinding {

  public final FrameLayout flFragmentContainer;

  public final BottomNavigationView navBottom;

  protected HomeNavigationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContainer, BottomNavigationView navBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.navBottom = navBottom;
  }

  public static HomeNavigationActivityBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNavigationActivityBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached for the caller to
    // place.
    return (HomeNavigationActivityBinding) inflateInternal(
        inflater, R.layout.activity_home_navigation, null, false, component);
  }
}
