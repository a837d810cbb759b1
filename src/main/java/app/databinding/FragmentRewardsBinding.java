/*
 * Declares the views of the rewards screen for the data binding library. A swipe-refresh layout
 * wraps a scroll view, and the screen also has a progress bar, verification text, an add-shortcut
 * view, and a points circle with points-left and points-to-unlock text. Below these sit a
 * learn-more button, a rewards list and an empty-content layout. A concrete subclass fills every
 * field once through the protected constructor, and the static inflate methods return that
 * subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.commonui.view.widget.EmptyContentLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.verification.VerificationTextView;
import com.qualafen.pelteria.view.AddShortcutView;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;
import com.qualafen.pelteria.view.PointsCircleView;

@SuppressWarnings("unchecked")
public abstract class FragmentRewardsBinding extends ViewDataBinding {
  @NonNull
  public final AddShortcutView addShortcut;

  @NonNull
  public final Button btLearnMore;

  @NonNull
  public final EmptyContentLayout emptyContent;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final PointsCircleView pointsCircle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvRewards;

  /**
   * An inner ConstraintLayout, not the layout's top view; the subclass passes the swipe-refresh
   * layout as the top.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The top view of the layout; the subclass maps it from slot 0.
   */
  @NonNull
  public final DefaultSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvPointsLeft;

  @NonNull
  public final TextView tvPointsToUnlock;

  @NonNull
  public final VerificationTextView verificationText;

  /**
   * Parameters are not in field order: the button and the inner content views come before the
   * outer containers. A subclass must pass views by position here.
   */
  protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLearnMore, ConstraintLayout rootLayout, RecyclerView rvRewards,
      TextView tvPointsLeft, TextView tvPointsToUnlock, VerificationTextView verificationText,
      AddShortcutView addShortcut, EmptyContentLayout emptyContent, NestedScrollView nestedScroll,
      PointsCircleView pointsCircle, ProgressBar progress, DefaultSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLearnMore = btLearnMore;
    this.rootLayout = rootLayout;
    this.rvRewards = rvRewards;
    this.tvPointsLeft = tvPointsLeft;
    this.tvPointsToUnlock = tvPointsToUnlock;
    this.verificationText = verificationText;
    this.addShortcut = addShortcut;
    this.emptyContent = emptyContent;
    this.nestedScroll = nestedScroll;
    this.pointsCircle = pointsCircle;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_rewards. When attachToRoot is true, root receives the view and
    // supplies its layout params.
    return (FragmentRewardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, component);
  }
}
