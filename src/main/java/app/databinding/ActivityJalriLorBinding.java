/*
 * Holds direct references to the seventeen views of the activity_scan_to_pay layout as public
 * final fields, so callers reach them without findViewById. These include the toolbar, the cart
 * list, the payment buttons, the camera preview, a progress bar and text labels. A subclass fills
 * every field once through the protected constructor. The static inflate methods are the entry
 * point: they inflate the layout through the data binding library, which creates the concrete
 * binding and returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

public abstract class ActivityJalriLorBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final SurfaceView cameraView;

  public final ImageView closeCameraButton;

  public final TextView creditCardButton;

  public final TextView downloadAppButton;

  public final FrameLayout submitOrderLayout;

  public final ImageView googlePayButton;

  public final TextView linkValue;

  public final TextView mainPage;

  public final LinearLayout paymentButtonLayout;

  public final ProgressBar progressBar;

  public final RecyclerView cartRecycler;

  public final TextView scanCodeText;

  public final TextView submitOrder;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView toolbarTitle;

  /**
   * Only subclasses call this. Each view argument must already have been found in the inflated
   * tree, and because the fields are final they are set exactly once here and stay fixed for the
   * life of the binding.
   */
  protected ActivityJalriLorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, SurfaceView cameraView, ImageView closeCameraButton,
      TextView creditCardButton, TextView downloadAppButton, FrameLayout submitOrderLayout,
      ImageView googlePayButton, TextView linkValue, TextView mainPage,
      LinearLayout paymentButtonLayout, ProgressBar progressBar, RecyclerView cartRecycler,
      TextView scanCodeText, TextView submitOrder, Toolbar toolbar, TextView titleText,
      TextView toolbarTitle) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass in
    // this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cameraView = cameraView;
    this.closeCameraButton = closeCameraButton;
    this.creditCardButton = creditCardButton;
    this.downloadAppButton = downloadAppButton;
    this.submitOrderLayout = submitOrderLayout;
    this.googlePayButton = googlePayButton;
    this.linkValue = linkValue;
    this.mainPage = mainPage;
    this.paymentButtonLayout = paymentButtonLayout;
    this.progressBar = progressBar;
    this.cartRecycler = cartRecycler;
    this.scanCodeText = scanCodeText;
    this.submitOrder = submitOrder;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The result is not attached to any parent, so the caller must pass getRoot() to setContentView
   * or add it to a parent itself.
   */
  public static ActivityJalriLorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component. Passing a null parent and attachToRoot false builds
   * the root without parent layout params and leaves it detached.
   */
  @Deprecated
  public static ActivityJalriLorBinding inflate(LayoutInflater inflater,
      Object component) {
    // inflateInternal returns the generic ViewDataBinding the library made for
    // activity_scan_to_pay, and the cast assumes that binding extends this class.
    return (ActivityJalriLorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_to_pay, null, false, component);
  }
}
