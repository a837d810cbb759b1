/*
 * Shows a subsidy card with a QR image, a code and optional details, plus a locked state, a
 * start-date line and an add-shortcut prompt, all driven by a SubsidyPresenter. Dagger injection
 * is requested in onAttach. onViewCreated binds the views, connects the verification text and
 * pull-to-refresh, and only then starts the presenter, which calls back into the show and hide
 * methods here. Taps on the shortcut labels and verification requests go back to the presenter,
 * and i0 stops it.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.subsidy;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.settings.discounts.pager.DiscountPageFragment;
import com.qualafen.pelteria.ui.verification.VerificationModels;
import com.qualafen.pelteria.ui.verification.VerificationTextView;
import com.qualafen.pelteria.view.AddShortcutView;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

public class SubsidyFragment extends androidx.fragment.app.Fragment implements SubsidyView,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, DiscountPageFragment {

    /**
     * presenter and verificationData are never assigned in this class. Both must be set before
     * onViewCreated runs.
     */
    SubsidyPresenter presenter;

    @BindView(R.id.cl_subsidy)
    View clSubsidy;
    @BindView(R.id.subsidyLayout) LinearLayout subsidyLayout;
    @BindView(R.id.fl_pelteria_subsidy_background) View flSubsidyBackground;
    @BindView(R.id.tv_verification) VerificationTextView tvVerification;
    @BindView(R.id.pull_to_refresh) DefaultSwipeRefreshLayout pullToRefresh;
    @BindView(R.id.tv_start_using_date) TextView tvStartUsingDate;

    @BindView(R.id.iv_qr) ImageView ivQR;
    @BindView(R.id.tv_subsidy_code) TextView tvSubsidyCode;
    @BindView(R.id.tv_subsidy_from_company) TextView tvSubsidyFrom;
    @BindView(R.id.tv_subsidy_covers) TextView tvSubsidyText;
    @BindView(R.id.tv_subsidy_details) TextView tvSubsidyDetails;
    @BindView(R.id.tv_valid_at) TextView tvValidAtText;
    @BindView(R.id.tv_valid_at_details) TextView tvValidAtDetails;

    @BindView(R.id.fl_locked_backdrop) View flLockedBackdrop;
    @BindView(R.id.iv_lock) View ivLock;

    @BindView(R.id.app_shortcut)
    AddShortcutView addShortcutLayout;

    @BindView(R.id.subsidyCardView)
    CardView subsidyDetailLayout;

    @BindView(R.id.section_divider)
    View divider;

    public static SubsidyFragment newInstance() {
        return new SubsidyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_subsidy, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any view field is used; the lines below and every presenter callback
        // rely on the bound views.
        ButterKnife.bind(this, view);
        // The Provider is read once here, so the verification view keeps whichever presenter
        // instance the provider returns at this moment.
        tvVerification.setPresenter(verificationData.get());
        pullToRefresh.setOnRefreshListener(this);
        // Started last, so callbacks coming from start find every view bound and the refresh
        // listener in place.
        presenter.start();
    }

    @Override
    public void showErrorMessage(String message) {
        // Reuses the from-company text as the message line and hides every other detail row, while
        // the card and its background stay visible.
        tvVerification.hideVerification();
        subsidyDetailLayout.setVisibility(View.VISIBLE);
        flSubsidyBackground.setVisibility(View.VISIBLE);
        ivQR.setVisibility(View.GONE);
        tvSubsidyCode.setVisibility(View.GONE);
        tvSubsidyDetails.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        tvValidAtText.setVisibility(View.GONE);
        tvSubsidyText.setVisibility(View.GONE);
        tvValidAtDetails.setVisibility(View.GONE);
        tvSubsidyFrom.setVisibility(View.VISIBLE);
        tvSubsidyFrom.setText(message);
    }

    @Override
    public void showSubsidy(Bitmap qrCode,
            String subsidyCode,
            @Nullable String restaurantName,
            @Nullable String subsidyAbout,
            @Nullable String subsidyValidAt) {
        tvVerification.hideVerification();
        subsidyDetailLayout.setVisibility(View.VISIBLE);
        flSubsidyBackground.setVisibility(View.VISIBLE);
        ivQR.setVisibility(View.VISIBLE);
        ivQR.setImageBitmap(qrCode);
        tvSubsidyCode.setVisibility(View.VISIBLE);
        tvSubsidyCode.setText(subsidyCode);
        if (restaurantName != null) {
            tvSubsidyFrom.setVisibility(View.VISIBLE);
            tvSubsidyFrom.setText(restaurantName);
        } else {
            tvSubsidyFrom.setVisibility(View.GONE);
        }

        // The divider shows when at least one of the two detail sections does. For example, with
        // subsidyAbout null and subsidyValidAt set, the divider and the valid-at rows show and the
        // covers rows stay hidden.
        if (subsidyAbout == null && subsidyValidAt == null) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // Each section's label and value are shown or hidden together.
        if (subsidyAbout != null) {
            tvSubsidyText.setVisibility(View.VISIBLE);
            tvSubsidyDetails.setVisibility(View.VISIBLE);
            tvSubsidyDetails.setText(subsidyAbout);
        } else {
            tvSubsidyDetails.setVisibility(View.GONE);
            tvSubsidyText.setVisibility(View.GONE);
        }

        if (subsidyValidAt != null) {
            tvValidAtText.setVisibility(View.VISIBLE);
            tvValidAtDetails.setVisibility(View.VISIBLE);
            tvValidAtDetails.setText(subsidyValidAt);
        } else {
            tvValidAtDetails.setVisibility(View.GONE);
            tvValidAtText.setVisibility(View.GONE);
        }
    }

    javax.inject.Provider<VerificationModels.Presenter> verificationData;

    @Override
    public void onAttach(Context context) {
        // Injection is requested before the base onAttach, well ahead of onViewCreated, which
        // needs both injected fields.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void animateShortcut() {
        addShortcutLayout.animateIn(subsidyLayout);
    }

    @Override
    public void showStartUsingDate(SpannableString subsidyStartUsingDate) {
        tvStartUsingDate.setText(subsidyStartUsingDate);
        tvStartUsingDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStartUsingDate() {
        tvStartUsingDate.setVisibility(View.GONE);
    }

    @Override
    public void showShortcut() {
        addShortcutLayout.setVisibility(View.VISIBLE);
        // Alpha is reset to 1 so the prompt is fully opaque even if its alpha was changed earlier.
        addShortcutLayout.setAlpha(1f);
    }

    @Override
    public void hideShortcut() {
        addShortcutLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLockedState() {
        // The subsidy background hidden here is not restored by hideLockedBackdrop; showSubsidy
        // and showErrorMessage make it visible again.
        flSubsidyBackground.setVisibility(View.GONE);
        flLockedBackdrop.setVisibility(View.VISIBLE);
        ivLock.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLockedBackdrop() {
        flLockedBackdrop.setVisibility(View.GONE);
        ivLock.setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshing() {
        pullToRefresh.setRefreshing(false);
    }

    @Override
    public void requestVerification() {
        // A verification request is handled as a presenter refresh.
        presenter.refresh();
    }

    @Override
    public void i0() {
        // The presenter is stopped before the base class runs its own i0.
        presenter.stop();
        super.i0();
    }

    @Override
    public int getCount() {
        // Fixed at 1 for this page.
        return 1;
    }

    @OnClick(R.id.add_shortcut_label)
    public void addShortcut() {
        presenter.onAddShortcutClick();
    }

    @OnClick(R.id.no_thanks_label)
    public void noThanks() {
        presenter.onNoThanksClick();
    }
}
