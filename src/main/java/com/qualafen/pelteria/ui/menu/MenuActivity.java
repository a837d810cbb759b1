/*
 * Hosts the delivery menu. It passes the launch extras to the presenter, then swaps in a
 * DeliveryMenuFragment or starts the item and cart activities when the presenter navigates.
 * Callers launch it through newIntent; if the intent carries no extras, onCreate finishes the
 * activity at once. It also supplies the dispatching injector that DeliveryMenuFragment reaches
 * through AndroidSupportInjection, so fragmentInjector must be set before any fragment attaches.
 */
package com.qualafen.pelteria.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.cart.CartActivity;
import com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity;
import com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.menu.delivery.DeliveryMenuNavigator;
import app.menu.delivery.DeliveryMenuView;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjection;

import timber.log.Timber;

import allalor.BaseActivity;

public class MenuActivity extends BaseActivity implements HasSupportFragmentInjector, DeliveryMenuNavigator {
    /**
     * Each key is this class's canonical name plus a suffix such as .eventId.
     */
    public static final String EXTRA_EVENT_ID = MenuActivity.class.getCanonicalName() + ".eventId";
    public static final String EXTRA_ACCOUNT_ID = MenuActivity.class.getCanonicalName() + ".accountId";
    public static final String EXTRA_VENDOR_ID = MenuActivity.class.getCanonicalName() + ".vendorId";
    public static final String EXTRA_VENDOR_NAME = MenuActivity.class.getCanonicalName() + ".vendorName";

    /**
     * Packs the launch values under the EXTRA_ keys; onCreate later hands the resulting extras
     * bundle to presenter.loadArguments.
     */
    private static Intent buildIntent(Context context, long eventId, long vendorId, String vendorName, long accountId) {
        return new Intent(context, MenuActivity.class)
                .putExtra(EXTRA_EVENT_ID, eventId)
                .putExtra(EXTRA_VENDOR_ID, vendorId)
                .putExtra(EXTRA_VENDOR_NAME, vendorName)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_ACCOUNT_ID, accountId);
    }

    public static Intent newIntent(Context context, long eventId, long vendorId, String vendorName, long accountId) {
        return buildIntent(context, eventId, vendorId, vendorName, accountId);
    }

    private FragmentManager fragmentManager;

    DeliveryMenuView presenter;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public MenuActivity() {
        // Looked up once, when the activity is constructed, and reused for every fragment
        // replacement.
        fragmentManager = getSupportFragmentManager();
    }

    private void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container held before adding the new one; the tag
        // lets it be found later as DeliveryMenuFragment.TAG.
        ft.replace(R.id.fragment_container_menu, fragment, tag);
        ft.commit();
        // Runs the committed transaction immediately rather than on a later main-thread pass, so
        // the new fragment is attached by the time navigateToMenu returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void navigateToMenu(long vendorId, long eventId, String vendorName, long accountId) {
        replaceFragment(DeliveryMenuFragment.newInstance(eventId, vendorId, vendorName, accountId), DeliveryMenuFragment.TAG);
    }

    @Override
    public void navigateToMenuItem(long vendorId, String vendorName, long menuItemId, long eventId, long
            orderItemId) {
        startActivity(DeliveryMenuItemActivity.createIntent(this, menuItemId, eventId, vendorId,
                vendorName, orderItemId));
        applyForwardTransition();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void finish() {
        super.finish();
        applyBackTransition();
    }

    @Override
    public void openCart() {
        startActivity(CartActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // With no extras there is nothing to load, so the screen logs and closes at once.
        if (getIntent().getExtras() != null) {
            presenter.loadArguments(getIntent().getExtras());
        } else {
            Timber.d("Did not receive any data in menu activity");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEmptyState() {
        // An empty state closes the screen rather than showing a placeholder.
        finish();
    }
}
