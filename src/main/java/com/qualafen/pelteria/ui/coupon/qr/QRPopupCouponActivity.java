/*
 * Shows a coupon as a popup with its title, value, expiry, code and a QR image, and routes user
 * actions to an EvlaVelPresenter. The caller builds the start intent with createIntent, which
 * stores the coupon under EXTRA_COUPON, and onCreate hands all intent extras to
 * presenter.onRestoreState. The EvlaVelView overrides (showCouponDetails, showQrCode,
 * openTermsOfUse, close) are how the screen is updated. Taps on the terms button and on the root
 * view go back to the presenter.
 */
package com.qualafen.pelteria.ui.coupon.qr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;

import evlavel.EvlaVelPresenter;
import evlavel.EvlaVelView;
import dagger.android.AndroidInjection;
import allalor.BaseActivity2;
import org.parceler.Parcels;

public class QRPopupCouponActivity extends BaseActivity2 implements EvlaVelView {

    /**
     * Prefixed with the class's canonical name so the key cannot clash with extras that other
     * screens put on an intent.
     */
    public static final String EXTRA_COUPON = QRPopupCouponActivity.class.getCanonicalName() + ".coupon";

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_qr)
    ImageView ivQR;
    @BindView(R.id.tv_expiration)
    TextView tvExpiration;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_value)
    TextView tvValue;

    /**
     * Assigned through QRPopupCouponActivityInjector. It must be set before onCreate calls
     * presenter.onRestoreState.
     */
    EvlaVelPresenter presenter;

    public static Intent createIntent(Context context, UiCoupon coupon) {
        Intent intent = new Intent(context, QRPopupCouponActivity.class);
        // Parcels.wrap turns the coupon into a Parcelable, so the reader of this extra must call
        // Parcels.unwrap to get a UiCoupon back.
        intent.putExtra(EXTRA_COUPON, Parcels.wrap(coupon));
        return intent;
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        ivQR.setImageBitmap(bitmap);
    }

    @Override
    public void openTermsOfUse() {
        startActivity(WebViewActivity.createIntent(this, getResources().getString(R.string.terms_of_use_url),
                getResources().getString(R.string.terms_of_use)));
    }

    @OnClick(R.id.bt_terms)
    void onTermsClick() {
        presenter.onTermsClicked();
    }

    /**
     * Tapping anywhere on the root view asks the presenter to dismiss, rather than closing the
     * popup directly.
     */
    @OnClick(R.id.root)
    void onRootClick() {
        presenter.onDismiss();
    }

    @Override
    public void showCouponDetails(String title, String value, String date, String code) {

        // The QR code is sized to the image view, so wait until it has been measured.
        ivQR.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so it runs only on the first pre-draw;
                // otherwise the QR size would be reported again on every frame.
                ivQR.getViewTreeObserver().removeOnPreDrawListener(this);
                // By pre-draw the view has been laid out, so getWidth returns the real pixel width
                // rather than 0.
                presenter.onQrSizeSelected(ivQR.getWidth());
                return true;
            }
        });

        tvTitle.setText(title);
        tvValue.setText(value);
        tvExpiration.setText(date);
        tvCode.setText(code);
    }

    @Override
    public void close() {
        finish();
        // Must follow finish. 0 gives the screen underneath no enter animation, and this popup
        // fades out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Routes Back through close so it also uses the fade-out transition.
        close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects the presenter before super.onCreate so it already exists during the rest of
        // creation.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_coupon);
        // Binding has to come before onRestoreState, because the view methods the presenter may
        // call use these bound views.
        ButterKnife.bind(this);

        presenter.onRestoreState(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, while the activity is still intact.
        presenter.trackClose();
        super.onDestroy();
    }
}
