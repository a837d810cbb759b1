/*
 * Declares the views of the user account options screen for the data binding library: a
 * FrameLayout top, a title, a progress bar, and a scroll view holding a linear container with a
 * main options list and a footer options list. A concrete subclass fills each field once through
 * the protected constructor, and the static inflate methods return that subclass cast to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

@SuppressWarnings("unchecked")
public abstract class FragmentUserAccountOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvFooterOptions;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * A FrameLayout, unlike the ConstraintLayout roots of the other screens here.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: rootLayout is first and progress is last, so
   * a subclass must pass views by position.
   */
  protected FragmentUserAccountOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, LinearLayout llOptions, RecyclerView rvOptions,
      RecyclerView rvFooterOptions, TextView titleText, NestedScrollView nestedScroll,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.llOptions = llOptions;
    this.rvOptions = rvOptions;
    this.rvFooterOptions = rvFooterOptions;
    this.titleText = titleText;
    this.nestedScroll = nestedScroll;
    this.progress = progress;
  }

  @NonNull
  public static FragmentUserAccountOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAccountOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_user_account_options. When attachToRoot is true, root receives the
    // view and supplies its layout params.
    return (FragmentUserAccountOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_account_options, root, attachToRoot, component);
  }
}
