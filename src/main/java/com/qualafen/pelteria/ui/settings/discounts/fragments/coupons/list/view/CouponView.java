/*
 * Shows one coupon and passes taps on it to a CouponListener. ButterKnife binds the child views in
 * onFinishInflate. After that, bindCoupon stores the coupon, fills in the texts, picks the
 * background and hides the open button for state 2. A pre-draw hook then sizes the background to
 * the laid-out view. The root layout and the open button both route clicks to onOpenCouponClick,
 * which ignores coupons in state 2.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.CouponListener;
import com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon;

public class CouponView extends ConstraintLayout {

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.tv_coupon_title)
    TextView title;

    @BindView(R.id.tv_coupon_expiration)
    TextView expiration;

    @BindView(R.id.bt_open_coupon)
    Button openCoupon;

    /**
     * Not set in this class; it must be non-null before a tap on a coupon whose state is not 2.
     */
    CouponListener listener;

    /**
     * Null until bindCoupon runs; onOpenCouponClick reads it without a check.
     */
    private UiCoupon coupon;

    @SuppressWarnings({"WeakerAccess", "unused"}) public CouponView(@NonNull Context context) {
        super(context);
    }

    @SuppressWarnings({"WeakerAccess", "unused"}) public CouponView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings({"WeakerAccess", "unused"}) public CouponView(@NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindCoupon(UiCoupon coupon) {
        this.coupon = coupon;
        final int backgroundDrawable;
        // State 2 gets the alternate pattern and a hidden open button; any other state gets the
        // normal pattern and a visible button.
        if (coupon.getCouponState() == 2) {
            backgroundDrawable = R.drawable.coupon_background_pattern_redeemed;
        } else {
            backgroundDrawable = R.drawable.coupon_background_pattern;
        }
        title.setText(coupon.getCouponValue());
        expiration.setText(coupon.getExpiration());
        openCoupon.setVisibility(coupon.getCouponState() == 2 ? GONE : VISIBLE);
        background.setImageResource(backgroundDrawable);
        // Stretch the background image to the view's measured size once it is laid out
        getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself, so the resize runs once per bind, and each
                        // bindCoupon call registers a fresh one. Returning true lets the current
                        // draw go ahead.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        final int height = getHeight();
                        final int width = getWidth();
                        background.getLayoutParams().height = height;
                        background.getLayoutParams().width = width;
                        background.requestLayout();
                        return true;
                    }
                });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields marked BindView stay null until this call, so bindCoupon needs a fully inflated
        // view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.root_coupon_layout, R.id.bt_open_coupon})
    void onOpenCouponClick() {
        // The root layout stays tappable in state 2 but does nothing.
        if (coupon.getCouponState() != 2) {
            listener.onCouponClick(coupon);
        }
    }

    public void inject(dagger.android.AndroidInjector<CouponView> injector) {
        injector.inject(this);
    }
}
