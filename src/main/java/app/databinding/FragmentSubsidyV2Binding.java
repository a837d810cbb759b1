/*
 * Declares the views of the subsidy screen for the data binding library. A swipe-refresh layout
 * wraps a scroll view that holds a card with a background frame, a start date, a QR image and code
 * text, and a locked overlay with a lock icon. The card also holds source, coverage and validity
 * texts with a divider and a details list. A progress bar, verification text, an add-shortcut view
 * and an empty-content layout sit alongside. A concrete subclass fills each field once through the
 * protected constructor, and the static inflate methods return that subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteria.commonui.view.widget.EmptyContentLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.verification.VerificationTextView;
import com.qualafen.pelteria.view.AddShortcutView;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentSubsidyV2Binding extends ViewDataBinding {
  @NonNull
  public final AddShortcutView addShortcut;

  /**
   * A plain View; the subclass maps it from the vDivider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EmptyContentLayout emptyContent;

  @NonNull
  public final CardView cvSubsidyContent;

  @NonNull
  public final FrameLayout flPelteriaBackground;

  /**
   * A frame holding ivLock.
   */
  @NonNull
  public final FrameLayout flLocked;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlSubsidy;

  /**
   * The top view of the layout; the subclass maps it from slot 0.
   */
  @NonNull
  public final DefaultSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSubsidyCode;

  @NonNull
  public final TextView tvSubsidyCovers;

  @NonNull
  public final TextView tvSubsidyDetails;

  @NonNull
  public final TextView tvSubsidyFrom;

  @NonNull
  public final TextView tvValidAt;

  @NonNull
  public final TextView tvValidAtDetails;

  @NonNull
  public final VerificationTextView verificationText;

  /**
   * Declared last and passed last to the constructor, after swipeRefresh.
   */
  @NonNull
  public final android.widget.LinearLayout llSubsidyDetails;

  /**
   * Parameter order is not field order. The card and its contents come first, then the surrounding
   * widgets, with llSubsidyDetails last, so a subclass must pass views by position here.
   */
  protected FragmentSubsidyV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSubsidyContent, FrameLayout flPelteriaBackground, FrameLayout flLocked,
      ImageView ivLock, ImageView ivQr, RelativeLayout rlSubsidy, TextView tvStartDate,
      TextView tvSubsidyCode, TextView tvSubsidyCovers, TextView tvSubsidyDetails,
      TextView tvSubsidyFrom, TextView tvValidAt, TextView tvValidAtDetails,
      VerificationTextView verificationText, AddShortcutView addShortcut, View divider,
      EmptyContentLayout emptyContent, NestedScrollView nestedScroll, ProgressBar progress,
      DefaultSwipeRefreshLayout swipeRefresh, android.widget.LinearLayout llSubsidyDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSubsidyContent = cvSubsidyContent;
    this.flPelteriaBackground = flPelteriaBackground;
    this.flLocked = flLocked;
    this.ivLock = ivLock;
    this.ivQr = ivQr;
    this.rlSubsidy = rlSubsidy;
    this.tvStartDate = tvStartDate;
    this.tvSubsidyCode = tvSubsidyCode;
    this.tvSubsidyCovers = tvSubsidyCovers;
    this.tvSubsidyDetails = tvSubsidyDetails;
    this.tvSubsidyFrom = tvSubsidyFrom;
    this.tvValidAt = tvValidAt;
    this.tvValidAtDetails = tvValidAtDetails;
    this.verificationText = verificationText;
    this.addShortcut = addShortcut;
    this.divider = divider;
    this.emptyContent = emptyContent;
    this.nestedScroll = nestedScroll;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.llSubsidyDetails = llSubsidyDetails;
  }

  @NonNull
  public static FragmentSubsidyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubsidyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_subsidy_v2. When attachToRoot is true, root receives the view and
    // supplies its layout params.
    return (FragmentSubsidyV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subsidy_v2, root, attachToRoot, component);
  }
}
