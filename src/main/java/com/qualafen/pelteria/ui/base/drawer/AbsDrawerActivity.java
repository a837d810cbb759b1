/*
 * Base for screens inside a navigation drawer. A subclass supplies the layout, and this class
 * binds the drawer views and sends drawer picks, the hamburger button and back presses to a
 * DrawerPresenter. As a DrawerView it then carries out the presenter's requests, such as opening a
 * settings screen, toggling menu items or setting badges. Menu items are reached by position
 * through the byte index constants at the end, so those must follow the item order in the drawer
 * menu. MyPelteriaActivity is treated specially throughout, so it stays as the one base screen
 * that is not finished or started twice.
 */
package com.qualafen.pelteria.ui.base.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.base.BaseActivity;
import com.qualafen.pelteria.ui.myfooda.MyPelteriaActivity;
import com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity;
import com.qualafen.pelteria.ui.settings.discounts.SettingsDiscountsActivity;
import com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity;
import com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity;
import com.qualafen.pelteria.ui.settings.order_history.SettingsOrderHistoryActivity;
import com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity;
import com.qualafen.pelteria.ui.settings.popup_rewards.SettingsPopupRewardsActivity;
import com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity;
import com.qualafen.pelteria.ui.settings.support.SettingsSupportActivity;

public abstract class AbsDrawerActivity extends BaseActivity implements DrawerView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Must be non-null before any click, back press or onDestroy reaches this activity.
     */
    DrawerPresenter presenter;

    /**
     * Filled by ButterKnife.bind in onCreate. Bound fields can't be private, since the binding
     * class in this package assigns them directly.
     */
    @BindView(R.id.nav_view)
    public NavigationView navigationView;

    @BindView(R.id.drawer_layout)
    public DrawerLayout root;

    @BindView(R.id.tv_version)
    TextView version;

    @BindView(R.id.tv_title)
    public TextView title;

    @BindView(R.id.bt_hamburger)
    ImageView btHamburger;

    /**
     * Layout given to setContentView. It must contain nav_view, drawer_layout, tv_version,
     * tv_title and bt_hamburger, or binding throws.
     */
    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // The content has to be set before ButterKnife.bind, which looks the views up in it.
        setContentView(getLayoutResId());

        ButterKnife.bind(this);

        // Sends drawer item taps to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        version.setText("6.0.12423");

        // View.setElevation exists only from API 21, hence the guard. Older devices keep the
        // default look.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            navigationView.setElevation(0f);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the activity is still fully alive.
        presenter.onDestroy();

        super.onDestroy();
    }

    @OnClick(R.id.bt_hamburger)
    public void onMenuButtonClick() {
        presenter.onMenuButtonClick();
    }

    @Override
    public void onBackPressed() {
        // Back is fully delegated: super.onBackPressed is not called. The presenter, given root's
        // value for the START edge, decides what happens.
        presenter.onBackPressed(root.e(GravityCompat.START));
    }

    /**
     * Every drawer pick reaches the presenter and then finishes the current screen, except on
     * MyPelteria. MyPelteria stays as the base so drawer navigation doesn't stack screens.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem pMenuItem) {
        // Each item id maps to a byte index for the presenter; for example, action_payment sends
        // PAYMENT, which is 7. An id not listed here skips the switch and only reaches
        // closeDrawer.
        switch (pMenuItem.getItemId()) {
            case R.id.action_menu:
                presenter.onNavigationItemSelected(MENU);

                finishIfNotMyPelteria();
                break;
            case R.id.action_location:
                presenter.onNavigationItemSelected(LOCATION);

                finishIfNotMyPelteria();
                break;
            case R.id.action_payment:
                presenter.onNavigationItemSelected(PAYMENT);

                finishIfNotMyPelteria();
                break;
            case R.id.action_discounts:
                presenter.onNavigationItemSelected(DISCOUNTS);

                finishIfNotMyPelteria();
                break;
            case R.id.action_notification:
                presenter.onNavigationItemSelected(NOTIFICATIONS);

                finishIfNotMyPelteria();
                break;
            case R.id.action_referrals:
                presenter.onNavigationItemSelected(REFERRALS);

                finishIfNotMyPelteria();
                break;
            case R.id.action_support:
                presenter.onNavigationItemSelected(SUPPORT);

                finishIfNotMyPelteria();
                break;
            case R.id.action_rewards:
                // Here finish is requested before the presenter call. finish only marks the
                // activity to close, so the presenter call on the next line still runs.
                finishIfNotMyPelteria();
                presenter.onNavigationItemSelected(REWARDS);
                break;
            case R.id.action_orders:
                finishIfNotMyPelteria();
                presenter.onNavigationItemSelected(ORDERS);
                break;
            case R.id.action_account:
                presenter.onNavigationItemSelected(ACCOUNT);

                finishIfNotMyPelteria();
                break;
        }

        // Runs after the switch for every id, listed or not.
        this.closeDrawer();

        // Returning true marks the item as handled, so NavigationView shows it as selected.
        return true;
    }

    /**
     * MyPelteria is kept alive. All other drawer screens close when leaving through the drawer.
     */
    private void finishIfNotMyPelteria() {
        if (!(this instanceof MyPelteriaActivity))
            finish();
    }

    // region #Presenter

    @Override
    public void closeDrawer() {
        root.f(GravityCompat.START);
    }

    @Override
    public void openDrawer() {
        root.a(GravityCompat.START);
    }

    @Override
    public void setDrawerIndicatorArrow(final boolean pVisible) {
        // True shows the back-arrow drawable, false the plain hamburger.
        btHamburger.setImageResource((pVisible) ? R.drawable.ic_hamburger_back : R.drawable.ic_hamburger);
    }

    // endregion

    // region #View

    @Override
    public void close() {
        // finish does not end this method, so onNavigateBack still runs after it.
        finish();
        onNavigateBack();
    }

    @Override
    public void setTitleResource(int pId) {
        title.setText(pId);
    }

    @Override
    public void setUserDetails(final String pName, final String pEmail) {
        // Both labels are in header view 0 of the NavigationView. If the header lacks either id,
        // findViewById returns null and setText throws.
        TextView vEmail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.nav_header_email);
        TextView vName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.nav_header_name);

        vEmail.setText(pEmail);
        vName.setText(pName);
    }

    @Override
    public void setRewardsVisible(final boolean pVisible) {
        // getItem takes a menu position, not an id: REWARDS is 5, so the sixth item is toggled.
        // Reordering the menu shifts this and every other setter below.
        navigationView.getMenu().getItem(REWARDS).setVisible(pVisible);
    }

    @Override
    public void setOrdersVisible(final boolean pVisible) {
        navigationView.getMenu().getItem(ORDERS).setVisible(pVisible);
    }

    @Override
    public void setDiscountsVisible(final boolean pVisible) {
        navigationView.getMenu().getItem(DISCOUNTS).setVisible(pVisible);
    }

    @Override
    public void setPaymentVisible(final boolean pVisible) {
        navigationView.getMenu().getItem(PAYMENT).setVisible(pVisible);
    }

    @Override
    public void setRewardsBadgeText(final String pText) {
        // The rewards item must have an action view that holds badge_tv. Only the text changes;
        // visibility is left as it is.
        final TextView s_x = (TextView) navigationView.getMenu().getItem(REWARDS).getActionView().findViewById(R.id.badge_tv);
        s_x.setText(pText);
    }

    @Override
    public void setDiscountsBadgeText(final String pText) {
        final View menu = navigationView.getMenu().getItem(DISCOUNTS).getActionView();
        // With no action view this does nothing. Otherwise the text is set and the badge is made
        // visible.
        if (menu != null) {
            final TextView s_x = (TextView) menu.findViewById(R.id.badge_tv);

            s_x.setText(pText);
            s_x.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideDiscountsBadge() {
        // Undoes setDiscountsBadgeText. GONE also frees the badge's layout space, and the call is
        // skipped when the item has no action view.
        final View menu = navigationView.getMenu().getItem(DISCOUNTS).getActionView();
        if (menu != null) {
            menu.findViewById(R.id.badge_tv).setVisibility(View.GONE);
        }
    }

    @Override
    public void setReferralsVisible(final boolean pVisible) {
        navigationView.getMenu().getItem(REFERRALS).setVisible(pVisible);
    }

    @Override
    public void setAccountWarningBadgeText(final String pText) {
        // The ACCOUNT item, position 2, must have an action view holding warning_badge_tv. Setting
        // the text also shows the badge.
        final TextView s_x = (TextView) navigationView.getMenu().getItem(ACCOUNT).getActionView().findViewById(R.id.warning_badge_tv);
        s_x.setText(pText);
        s_x.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAccountWarningBadge() {
        // Same lookup as above. GONE hides the badge and removes its space.
        final TextView s_x = (TextView) navigationView.getMenu().getItem(ACCOUNT).getActionView().findViewById(R.id.warning_badge_tv);
        s_x.setVisibility(View.GONE);
    }

    @Override
    public void openPaymentSettings() {
        // The screen is started first, then the inherited onNavigateForward runs. The other
        // settings openers below keep that order, while openDiscounts calls its transition before
        // startActivity.
        startActivity(SettingsPaymentActivity.createIntent(this));

        onNavigateForward();
    }

    @Override
    public void openDiscounts(final boolean pFromMyPelteria) {
        // From MyPelteria it uses the FAB transition and intent. Otherwise it uses the settings ones.
        if (pFromMyPelteria) {
            onNavigateFromFab();

            startActivity(SettingsDiscountsActivity.createFabIntent(this));
        }
        else {
            onNavigateForward();

            startActivity(SettingsDiscountsActivity.createSettingsIntent(this));
        }
    }

    @Override
    public void openMyPelteria() {
        // Already on MyPelteria: a second copy is not started.
        if (this instanceof MyPelteriaActivity)
            return;

        startActivity(MyPelteriaActivity.createIntent(this));
        onNavigateForward();
    }

    @Override
    public void openNotificationsSettings() {
        startActivity(SettingsNotificationsActivity.createIntent(this));

        onNavigateForward();
    }

    @Override
    public void openReferralsSettings() {
        startActivity(SettingsReferralsActivity.createIntent(this));

        onNavigateForward();
    }

    @Override
    public void openAccountSettings() {
        startActivity(SettingsAccountActivity.createIntent(this));

        onNavigateForward();
    }

    @Override
    public void openLocationSettings() {
        startActivity(SettingsLocationActivity.createIntent(this));

        onNavigateForward();
    }

    @Override
    public void openSupportSettings() {
        startActivity(SettingsSupportActivity.createIntent(this));

        onNavigateForward();
    }

    @Override
    public void openPopupRewardsSettings() {
        startActivity(SettingsPopupRewardsActivity.createIntent(this));

        onNavigateForward();
    }

    @Override
    public void startShareChooser(final Intent pIntent, final String pMessage) {
        // Wraps the intent in the system app chooser with pMessage as its title. Unlike the open
        // methods, no navigation hook runs.
        startActivity(Intent.createChooser(pIntent, pMessage));
    }

    @Override
    public void openOrderHistorySettings() {
        startActivity(SettingsOrderHistoryActivity.createIntent(this));

        onNavigateForward();
    }

    // endregion

    // region #ItemIndex

    private static final byte
            MENU = 0,
            ORDERS = 1,
            ACCOUNT = 2,
            DISCOUNTS = 3,
            LOCATION = 4,
            REWARDS = 5,
            REFERRALS = 6,
            PAYMENT = 7,
            NOTIFICATIONS = 8,
            SUPPORT = 9;


    // endregion
}
