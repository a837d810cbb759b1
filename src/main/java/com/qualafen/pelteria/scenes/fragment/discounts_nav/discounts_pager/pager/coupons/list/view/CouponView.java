/*
 * Card view that shows one UiCoupon and forwards taps to the coupons presenter. After inflation,
 * onFinishInflate binds the child views. showCoupon then stores the coupon and fills the title,
 * expiration, button visibility and background. The stored coupon is what the click handler later
 * reads. For a coupon in the REDEEMED state, the open button is hidden, a separate background
 * pattern is used and taps are ignored.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.list.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;

import dagger.android.AndroidInjector;

import app.di.module2.CouponsPresenter;

public class CouponView extends ConstraintLayout {

  @BindView(R.id.tv_coupon_title)
  TextView title;
  @BindView(R.id.tv_coupon_expiration)
  TextView expiration;
  @BindView(R.id.background)
  ImageView background;
  @BindView(R.id.bt_open_coupon)
  Button openCoupon;
  @BindView(R.id.tv_popup)
  TextView type;

  /**
   * Set from outside through CouponViewInjector.injectClickListener, typically via inject(...). It
   * must be set before a tap on an active coupon, or the click handler fails.
   */
  CouponsPresenter clickListener;

  /**
   * Set only by showCoupon. The click handler dereferences it, so showCoupon must have run before
   * the view can be tapped.
   */
  private UiCoupon coupon;

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

  public void inject(AndroidInjector<CouponView> injector) {
    injector.inject(this);
  }

  public void showCoupon(final UiCoupon coupon) {
    this.coupon = coupon;
    // setForceDarkAllowed exists only from API 29 (Android Q). Older versions skip this step so
    // the call does not fail.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      title.setForceDarkAllowed(false);
      type.setForceDarkAllowed(false);
      background.setForceDarkAllowed(false);
    }
    int backgroundImage = R.drawable.coupon_background_pattern;
    if (coupon.getCouponState() == UiCoupon.REDEEMED) {
      backgroundImage = R.drawable.coupon_background_pattern_redeemed;
    }
    title.setText(coupon.getCouponValue());
    expiration.setText(coupon.getExpiration());
    // Redeemed coupons lose the open button entirely (GONE, so it takes no space). Every other
    // state shows it.
    openCoupon.setVisibility(coupon.getCouponState() == UiCoupon.REDEEMED ? View.GONE : View.VISIBLE);
    background.setImageResource(backgroundImage);
    // Stretch the background to the view's size once it has been measured
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Removing the listener first makes it run once per showCoupon call. Without this it would
        // resize on every frame. A new listener is added on each showCoupon call.
        getViewTreeObserver().removeOnPreDrawListener(this);
        final int height = CouponView.this.getHeight();
        final int width = CouponView.this.getWidth();
        // By pre-draw the view has been measured, so getWidth and getHeight give its real size,
        // and the background is stretched to match.
        background.getLayoutParams().height = height;
        background.getLayoutParams().width = width;
        background.requestLayout();
        // Returning true lets the current frame draw instead of cancelling it.
        return true;
      }
    });
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding happens after inflation, because the child views do not exist earlier. Bound fields
    // are null until this runs.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.root_coupon_layout, R.id.bt_open_coupon})
  void onOpenCouponClick() {
    // Taps on redeemed coupons are swallowed. Both the card and the button route here, so neither
    // can reopen a redeemed coupon.
    if (coupon.getCouponState() == UiCoupon.REDEEMED) {
      return;
    }
        clickListener.openCoupon(coupon);
  }
}
