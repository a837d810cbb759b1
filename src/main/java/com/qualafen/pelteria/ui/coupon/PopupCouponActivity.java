/*
 * Shows a single coupon as a popup and lets the user redeem it by holding a button, with a
 * CouponPopupPresenter making the decisions and calling back through the CouponPopupView methods.
 * createIntent packs the coupon into the start intent, and onCreate passes the intent extras to
 * the presenter after injection and view binding. A touch-down on the hold button starts a
 * circular reveal of the redeemed panel; lifting the finger early cancels it, and when the
 * animation ends the presenter is told which way it went. The presenter then shows the redeemed
 * state, restores the button after a failure, or closes the screen with or without a result.
 */
package com.qualafen.pelteria.ui.coupon;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;

import coupon.popup.CouponPopupPresenter;
import coupon.popup.CouponPopupView;

import dagger.android.AndroidInjection;

import io.codetail.widget.RevealFrameLayout;

import allalor.BaseActivity;

import org.joda.time.DateTime;

import org.parceler.Parcels;

import io.codetail.animation.ViewAnimationUtils;

/**
 * Coupon popup. Holding tv_hold_to_redeem runs a 1.5 s circular reveal, and only an uninterrupted
 * hold redeems. The result extras are written in finishWithRedemption.
 */
public class PopupCouponActivity extends BaseActivity implements CouponPopupView {

    /**
     * Each extra key is prefixed with the class's canonical name so that it cannot collide with
     * keys used by other activities.
     */
    public static final String EXTRA_DATA = PopupCouponActivity.class.getCanonicalName() + ".data";
    public static final String EXTRA_REDEEMED_COUPON_ID =
            PopupCouponActivity.class.getCanonicalName() + ".redeemedCouponId";
    public static final String EXTRA_REDEMPTION_DATE =
            PopupCouponActivity.class.getCanonicalName() + ".redemptionDate";
    CouponPopupPresenter presenter;
    @BindView(R.id.reveal_layout) RevealFrameLayout revealFrameLayout;
    @BindView(R.id.tv_title) TextView title;
    @BindView(R.id.tv_coupon_value) TextView couponValue;
    @BindView(R.id.tv_hold_to_redeem) View holdToRedeem;
    @BindView(R.id.ll_redeemed) ViewGroup redeemed;
    @BindView(R.id.tv_expiration) TextView expiration;
    @BindView(R.id.tv_redeemed_coupon_value) TextView redeemedCouponValue;
    @BindView(R.id.tv_redeemed_title) TextView redeemedTitle;
    @BindView(R.id.tv_redemption_date) TextView redemptionDate;
    /**
     * A new animator is made for each touch-down, so this always holds the one from the latest
     * press.
     */
    private Animator holdAnimator;
    /**
     * Kept so that onDestroy can stop the endlessly repeating pulse.
     */
    private Animator pulseAnimator;
    /**
     * Reset in onAnimationStart and set in onAnimationCancel, so it records only whether the
     * current hold was released early.
     */
    private boolean cancelled = false;

    /**
     * The coupon is wrapped with Parceler under EXTRA_DATA, and onCreate passes these extras to
     * the presenter.
     */
    public static Intent createIntent(Context context, UiCoupon coupon) {
        return new Intent(context, PopupCouponActivity.class).putExtra(EXTRA_DATA,
                                                                       Parcels.wrap(
                                                                               coupon));
    }

    private Animator createRevealAnimator() {
        // The reveal centre is the horizontal middle of the hold button at its bottom edge.
        final int mid = (holdToRedeem.getLeft() + holdToRedeem.getRight()) / 2;
        final int bottom = holdToRedeem.getBottom();
        // The radius reaches the corner of redeemed that lies farthest from that centre. For
        // example, with left 100 and right 300 the middle is 200; with a width of 1000 the
        // horizontal reach is max(200, 800) = 800; with bottom 900 and a height of 1200 the
        // vertical reach is max(900, 300) = 900; so hypot(800, 900) is about 1204.
        final float endRadius = (float) Math.hypot(Math.max(mid, redeemed.getWidth() - mid),
                                                   Math.max(bottom,
                                                            redeemed.getHeight() - bottom));

        Animator animator = ViewAnimationUtils.createCircularReveal(redeemed,
                                                 mid,
                                                 bottom,
                                                 0,
                                                 endRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1500);
        // The presenter is told at the end of the reveal whether the hold was released early.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The flag is reset here because the field outlives each hold.
                cancelled = false;
                redeemed.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calling cancel() on an Animator runs onAnimationCancel before onAnimationEnd, so
                // cancelled is already true here when the press was lifted early.
                presenter.redeemCoupon(cancelled);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // The panel is hidden again after an early release, and it stays laid out because
                // INVISIBLE is used rather than GONE.
                redeemed.setVisibility(View.INVISIBLE);
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }

    @Override
    public void openTerms() {
        // Opens the in-app web view with the terms URL and the terms title taken from string
        // resources.
        startActivity(WebViewActivity.createIntent(this,
                                                   getResources().getString(R.string.terms_of_use_url),
                                                   getResources().getString(R.string.terms_of_use)));
    }

    @Override
    public void showRedeemedState() {
        redeemed.setVisibility(View.VISIBLE);
        // Disabling the hold button stops a coupon that has already been redeemed from being
        // redeemed again from this screen.
        holdToRedeem.setEnabled(false);
    }

    @Override
    public void showExpiryText(String expiryText) {
        expiration.setText(expiryText);
    }

    @Override
    public void showRedeemedDetails() {
        final Property<View, Float> scaleX = View.SCALE_X;
        final Property<View, Float> scaleY = View.SCALE_Y;
        PropertyValuesHolder coarseScaleDownXHolder =
                PropertyValuesHolder.ofFloat(scaleX, 0.95f);
        PropertyValuesHolder coarseScaleDownYHolder =
                PropertyValuesHolder.ofFloat(scaleY, 0.95f);
        PropertyValuesHolder coarseScaleUpXHolder = PropertyValuesHolder.ofFloat(scaleX, 1f);
        PropertyValuesHolder coarseScaleUpYHolder = PropertyValuesHolder.ofFloat(scaleY, 1f);
        // Each animator scales revealFrameLayout on both axes, and REVERSE with INFINITE makes it
        // swing back and forth without stopping.
        ValueAnimator coarseScaleDown =
                ObjectAnimator.ofPropertyValuesHolder(revealFrameLayout,
                                                      coarseScaleDownXHolder,
                                                      coarseScaleDownYHolder);
        coarseScaleDown.setRepeatCount(ValueAnimator.INFINITE);
        coarseScaleDown.setRepeatMode(ValueAnimator.REVERSE);
        ValueAnimator coarseScaleUp =
                ObjectAnimator.ofPropertyValuesHolder(revealFrameLayout,
                                                      coarseScaleUpXHolder,
                                                      coarseScaleUpYHolder);
        coarseScaleUp.setRepeatCount(ValueAnimator.INFINITE);
        coarseScaleUp.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet coarseScaleAnimator = new AnimatorSet();
        // On an AnimatorSet, setDuration applies to every child, so each pass of each scale
        // animator lasts 1000 ms.
        coarseScaleAnimator.setDuration(1000);
        coarseScaleAnimator.playSequentially(coarseScaleDown, coarseScaleUp);
        coarseScaleAnimator.start();
        pulseAnimator = coarseScaleAnimator;
    }

    @Override
    public void setCouponValue(String couponAmount) {
        this.couponValue.setText(couponAmount);
        // Both the pre-redemption text and the redeemed-panel text get the same amount, so they
        // always match.
        this.redeemedCouponValue.setText(couponAmount);
    }

    @Override
    public void setRedeemEnabled(boolean enabled) {
        holdToRedeem.setEnabled(enabled);
    }

    @Override
    public void close() {
        finish();
        // Passing 0 for the enter animation and fade_out for the exit makes the popup fade away as
        // it closes.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void setRedeemedText(String redemptionDate) {
        this.redemptionDate.setText(redemptionDate);
    }

    @Override
    public void setCouponTitle(String title) {
        this.title.setText(title);
        redeemedTitle.setText(title);
    }

    @Override
    public void finishWithRedemption(long couponId, DateTime redemptionDate) {
        // The redemption date is sent as epoch milliseconds from Joda's getMillis, so the receiver
        // has to rebuild the DateTime from a long.
        setResult(
                RESULT_OK,
                new Intent().putExtra(EXTRA_REDEEMED_COUPON_ID, couponId).putExtra(
                        EXTRA_REDEMPTION_DATE,
                        redemptionDate.getMillis())
        );
        close();
    }

    @Override
    public void onBackPressed() {
        // The system back key is routed to the presenter rather than finishing directly, so the
        // presenter decides whether and how to close.
        presenter.onCloseRequested();
    }

    /**
     * Tapping either close button or the reveal layout background reaches the presenter through
     * this one handler.
     */
    @OnClick({R.id.ib_close, R.id.ib_redeemed_close, R.id.reveal_layout})
    void onCloseClick() {
        presenter.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the presenter is set before any lifecycle
        // work begins.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_coupon);
        ButterKnife.bind(this);
        // This is called after binding, so any view callbacks the presenter makes while handling
        // the extras find the views in place.
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // The pulse repeats forever, so it is cancelled explicitly when the activity is destroyed.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnTouch(R.id.tv_hold_to_redeem)
    boolean onHoldToRedeemTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on ACTION_DOWN claims the gesture, so the matching UP or CANCEL
                // event is delivered here as well.
                holdAnimator = createRevealAnimator();
                holdAnimator.start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If the reveal has already finished, nothing is cancelled and the completed hold
                // stands; otherwise cancelling marks the hold as released early.
                if (holdAnimator.isRunning()) {
                    holdAnimator.cancel();
                }

                return true;
            default:
                return false;
        }
    }

    @OnClick({R.id.tv_terms, R.id.tv_terms_redeemed})
    void onTermsClick() {
        presenter.onTermsClicked();
    }

    @Override
    public void showRedeemFailure() {
        // The redeemed panel is removed and the hold button shown again, so the user can try to
        // redeem once more.
        redeemed.setVisibility(View.GONE);
        holdToRedeem.setVisibility(View.VISIBLE);
    }
}
