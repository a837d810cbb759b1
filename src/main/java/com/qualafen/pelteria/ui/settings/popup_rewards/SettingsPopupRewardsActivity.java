/*
 * Shows the pop-up rewards screen: a points progress circle, the points still needed to unlock a
 * reward, a list of rewards, a verification label and an add-shortcut prompt that can be shown or
 * hidden. The activity acts as a passive view. Lifecycle events, pull-to-refresh and taps go to
 * the presenter, which calls back through the SettingsPopupRewardsView methods to fill views, open
 * other screens or show dialogs. Views are bound by ButterKnife in onCreate, so no view method may
 * run before that. Static factory methods build the Intents for the different ways of opening the
 * screen.
 */
package com.qualafen.pelteria.ui.settings.popup_rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.util.DialogUtils;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity;
import com.qualafen.pelteria.ui.myfooda.rewards_popup.JoinRewardsDialogFragment;
import com.qualafen.pelteria.ui.settings.discounts.SettingsDiscountsActivity;
import com.qualafen.pelteria.ui.settings.popup_rewards.info.PopupRewardsInfoActivity;
import com.qualafen.pelteria.ui.settings.popup_rewards.adapter.RewardsAdapter;
import com.qualafen.pelteria.ui.settings.popup_rewards.adapter.model.RewardItem;
import com.qualafen.pelteria.ui.settings.popup_rewards.view.item.RewardItemPresenter;
import com.qualafen.pelteria.ui.verification.data.VerificationData;
import com.qualafen.pelteria.ui.verification.VerificationTextView;
import com.qualafen.pelteria.view.AddShortcutView;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;
import com.qualafen.pelteria.view.PointsCircleView;

import java.util.List;

public class SettingsPopupRewardsActivity extends AbsDrawerActivity implements SettingsPopupRewardsView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, dagger.android.support.HasSupportFragmentInjector {

    /**
     * Intent extra key, prefixed with the class's canonical name so it cannot collide with other
     * screens' extras. createBannerIntent sets it to true, and it reaches the presenter inside the
     * extras Bundle.
     */
    protected static final String openedFromBannerExtra = SettingsPopupRewardsActivity.class.getCanonicalName() + ".openedFromBanner";

    /**
     * Returned by supportFragmentInjector, so Dagger's support injection can inject fragments
     * attached to this activity.
     */
    dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> presenterProvider;
    /**
     * Receives each lifecycle event and user action forwarded from this screen.
     */
    RewardActionListener presenter;
    javax.inject.Provider<VerificationData> verificationProvider;
    /**
     * Handed to RewardsAdapter so it can request RewardItemPresenter instances as it needs them,
     * instead of receiving one fixed instance.
     */
    javax.inject.Provider<RewardItemPresenter> rewardsAdapterProvider;
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.tv_verification)
    VerificationTextView tvVerification;
    @BindView(R.id.points_circle)
    PointsCircleView pointsCircle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pull_to_refresh)
    DefaultSwipeRefreshLayout pullToRefresh;
    @BindView(R.id.points_left_tv)
    TextView pointsLeftTv;
    @BindView(R.id.needed_to_unlock_tv)
    TextView neededToUnlockTv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.app_shortcut)
    AddShortcutView addShortcutLayout;
    @BindView(R.id.bt_hamburger)
    ImageButton btHamburger;
    /**
     * Created in onCreate; clearRewards and showRewards rely on it already existing.
     */
    private RewardsAdapter rewardsAdapter;

    /**
     * Holds the last dialog built for each kind. Each show method dismisses its previous dialog
     * before replacing it, and onDestroy dismisses all three.
     */
    private com.afollestad.materialdialogs.MaterialDialog claimDialog;
    private com.afollestad.materialdialogs.MaterialDialog notEnoughPointsDialog;
    private com.afollestad.materialdialogs.MaterialDialog joinedDialog;

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task, so this screen starts as the
     * task's only activity. The flags also allow starting it from a non-activity context.
     */
    public static Intent createClearTaskIntent(Context context) {
        return new Intent(context, SettingsPopupRewardsActivity.class)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static Intent createBannerIntent(Context context) {
        return new Intent(context, SettingsPopupRewardsActivity.class)
            .putExtra(openedFromBannerExtra, true);
    }

    /**
     * Marks the launch with the pinned_rewards action and adds no extras.
     */
    public static Intent createPinnedIntent(Context context) {
        return new Intent(context, SettingsPopupRewardsActivity.class)
            .setAction("pinned_rewards");
    }

    /**
     * Adds no extras, so the Bundle passed to presenter.onCreate may be null.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsPopupRewardsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // activity's setup, which may restore fragments that ask this activity for an injector.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every view access below depends on this call.
        ButterKnife.bind(this);

        // A fresh VerificationData is taken from the provider once per creation.
        tvVerification.bind(verificationProvider.get());

        pullToRefresh.setOnRefreshListener(this);
        rewardsAdapter = new RewardsAdapter(this, rewardsAdapterProvider);
        rv.setAdapter(rewardsAdapter);

        // Called last, after the views and adapter exist, because the presenter may call straight
        // back into the view methods.
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_popup_rewards;
    }

    @Override
    public void setHamburgerIcon() {
        btHamburger.setImageResource(R.drawable.ic_hamburger_close);
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the dialogs are dismissed and before the base class
        // tears down.
        presenter.onDestroy();
        DialogUtils.dismiss(claimDialog, notEnoughPointsDialog, joinedDialog);
        super.onDestroy();
    }

    @OnClick(R.id.bt_learn_more)
    public void onLearnMoreClicked() {
        presenter.onLearnMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    // Pull-to-refresh callback
    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void stopRefreshing() {
        // The base class is told first, then this screen's own swipe indicator is turned off.
        super.stopRefreshing();
        pullToRefresh.setRefreshing(false);
    }

    @Override
    public void closeScreen() {
        finish();
        // The base class's exit transition is applied right after finish.
        applyExitTransition();
    }

    @Override
    public void openDiscounts() {
        // Opens the discounts screen through its coupons intent, with no custom transition, unlike
        // openPointsInfo.
        Intent intent = SettingsDiscountsActivity.createCouponsIntent(this);
        startActivity(intent);
    }

    @Override
    public void openPointsInfo() {
        Intent intent = PopupRewardsInfoActivity.createIntent(this);
        startActivity(intent);
        applyEnterTransition();
    }

    @Override
    public void animatePointsCircle() {
        pointsCircle.animateProgress();
    }

    @Override
    public void showPointsProgress(int currentPoints, int maxProgress) {
        pointsCircle.setProgress(currentPoints, maxProgress);
    }

    @Override
    public void showPointsToUnlock(String pointsLeft, String pointsToUnlock) {
        // Unlike updatePoints, this also makes both labels visible, so it is the call that first
        // reveals them.
        pointsLeftTv.setText(pointsLeft);
        pointsLeftTv.setVisibility(View.VISIBLE);
        neededToUnlockTv.setVisibility(View.VISIBLE);
        neededToUnlockTv.setText(pointsToUnlock);
    }

    @OnClick(R.id.add_shortcut_label)
    public void addShortcutClicked() {
        presenter.onAddShortcut();
    }

    @OnClick(R.id.no_thanks_label)
    public void noThanksClicked() {
        presenter.onNoThanks();
    }

    @Override
    public void showShortcut() {
        // The prompt appears through its own showIn, given the root layout. fadeInShortcut and
        // hideShortcut instead set visibility and alpha directly.
        addShortcutLayout.showIn(rootLayout);
    }

    @Override
    public void fadeInShortcut() {
        // Sets full opacity at once; no animation is started here.
        addShortcutLayout.setVisibility(View.VISIBLE);
        addShortcutLayout.setAlpha(1f);
    }

    @Override
    public void hideShortcut() {
        addShortcutLayout.setVisibility(View.GONE);
    }

    @Override
    public void resetPointsCircle() {
        pointsCircle.reset();
    }

    @Override
    public void clearRewards() {
        rewardsAdapter.clear();
    }

    @Override
    public void showRewards(List<RewardItem> rewardItems) {
        // The scroll view is made visible only here, once a list has been handed to the adapter.
        rewardsAdapter.setItems(rewardItems);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showClaimDialog() {
        // Any earlier claim dialog is dismissed first, so repeated calls do not stack dialogs.
        DialogUtils.dismiss(claimDialog);
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        builder.h(R.string.are_you_sure_claim);
        builder.g(R.string.claim);
        builder.f(androidx.core.content.ContextCompat.getColor(this, R.color.pelteria_text_blue));
        // The lambda forwards to presenter.onClaim, so the presenter handles the claim itself.
        builder.c((dialog, which) -> presenter.onClaim());
        builder.c(R.string.cancel);
        builder.b(androidx.core.content.ContextCompat.getColor(this, R.color.pelteria_text_blue));
        // Kept so that a later call or onDestroy can dismiss it.
        claimDialog = builder.c();
    }

    @Override
    public void showJoinRewardsDialog() {
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // Uses the support FragmentManager and the fragment's TAG constant.
        JoinRewardsDialogFragment.newInstance().a(fm, JoinRewardsDialogFragment.TAG);
    }

    @Override
    public void showJoinedDialog() {
        DialogUtils.dismiss(joinedDialog);
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        builder.h(R.string.success_title);
        builder.a(R.string.popups_rewards_joined);
        builder.f(androidx.core.content.ContextCompat.getColor(this, R.color.pelteria_text_blue));
        builder.g(R.string.ok);
        builder.a(false);
        joinedDialog = builder.c();
    }

    @Override
    public void showNotEnoughPointsDialog(String neededPoints) {
        DialogUtils.dismiss(notEnoughPointsDialog);
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        builder.h(R.string.not_enough_points);
        // neededPoints is passed to the builder as given, so any formatting is up to the caller.
        builder.a(neededPoints);
        builder.a(true);
        builder.g(R.string.ok);
        builder.f(androidx.core.content.ContextCompat.getColor(this, R.color.pelteria_text_blue));
        notEnoughPointsDialog = builder.c();
    }

    @Override
    public void updatePoints(String pointsLeft, String pointsToUnlock) {
        // Only the text changes here, so the labels stay hidden unless showPointsToUnlock has run
        // before.
        pointsLeftTv.setText(pointsLeft);
        neededToUnlockTv.setText(pointsToUnlock);
    }

    @Override
    public dagger.android.AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return presenterProvider;
    }
}
