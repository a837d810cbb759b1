/*
 * Hosts two fragments that show nearby vendors, a horizontal pager and a map, each placed in its
 * own frame. The presenter gets the intent extras in onCreate and then drives the screen through
 * the view methods. showNearbyVendors and showMap create the fragments, selectVendor and
 * selectMapVendor pass a selection into them, and openMenu starts the menu screen for a vendor.
 * The activity is also the Dagger fragment-injector source, so fragments added here can inject
 * themselves.
 */
package com.qualafen.pelteria.ui.popups_around_me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.base.activity.BaseActivity;
import com.qualafen.pelteria.ui.menu.MenuActivity;
import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.UiNearbyImageItem;
import com.qualafen.pelteria.ui.myfooda.model.Building;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor;
import com.qualafen.pelteria.ui.popups_around_me.horizontal_image_slider.PopupsAroundMePagerFragment;
import com.qualafen.pelteria.ui.popups_around_me.map.PopupsAroundMeMapFragment;
import com.qualafen.pelteria.ui.popups_around_me.map_fragment.models.UiPopupAroundMeMapModel;

import java.util.ArrayList;
import java.util.UUID;

public class PopupsAroundMeActivity extends BaseActivity implements PopupsAroundMeView, dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.appbar)
    Toolbar toolbar;

    PopupsAroundMePresenter presenter;

    dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector;

    /**
     * Null until showNearbyVendors runs; selectVendor dereferences it, so that call must come
     * first.
     */
    private PopupsAroundMePagerFragment pagerFragment;
    /**
     * Null until showMap runs; selectMapVendor dereferences it, so that call must come first.
     */
    private PopupsAroundMeMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection precedes any use of presenter, and presenter.onCreate runs last, after
        // setupToolbar, because a showTitle call from it needs the action bar the toolbar
        // provides.
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.popups_around_me_activity);
        ButterKnife.bind(this);
        setupToolbar();
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar reports android.R.id.home; it is handled as back
        // and consumed by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void selectMapVendor(UUID locationId) {
        mapFragment.selectVendor(locationId);
    }

    @Override
    public void openMenu(
            long vendorId,
            long locationId,
            int color,
            String vendorName,
            String vendorPlatformId,
            Building pelteriaBuilding,
            Building platformBuilding,
            ArrayList<UiNearbyImageItem> vendorImages) {
        startActivity(MenuActivity.createIntent(this, vendorId, locationId, color, vendorName, vendorPlatformId, pelteriaBuilding, platformBuilding, vendorImages));
    }


    private void replaceFragment(int frameId, androidx.fragment.app.Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(frameId, fragment, tag);
        transaction.commit();
        // executePendingTransactions runs the commit now instead of on a later main-thread pass,
        // so the fragment is in the manager when this method returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public dagger.android.AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        // AndroidSupportInjection.inject in a fragment with no injecting parent fragment looks
        // here, so PopupsAroundMePagerFragment gets its members from this injector.
        return fragmentInjector;
    }

    @Override
    public void showNearbyVendors(ArrayList<UiNearbyVendor> nearbyVendor) {
        // Each call builds a new fragment and replaces whatever the frame held, so the field
        // always points at the latest pager.
        pagerFragment = PopupsAroundMePagerFragment.newInstance(nearbyVendor);
        replaceFragment(R.id.horizontal_pager_frame, pagerFragment, PopupsAroundMePagerFragment.TAG);
    }

    @Override
    public void selectVendor(long vendorId) {
        pagerFragment.selectVendor(vendorId);
    }

    @Override
    public void showTitle(String restaurantTitle) {
        getSupportActionBar().setTitle(restaurantTitle);
    }

    @Override
    public void showMap(UiPopupAroundMeMapModel vendorsOnMap) {
        mapFragment = PopupsAroundMeMapFragment.newInstance(vendorsOnMap);
        replaceFragment(R.id.google_maps_frame, mapFragment, PopupsAroundMeMapFragment.TAG);
    }

    public static Intent createIntent(Context context, ArrayList<UiNearbyVendor> nearbyVendors) {
        Bundle bundle = new Bundle();
        // The key matches the one PopupsAroundMePagerFragment.newInstance uses; Parcels.wrap turns
        // the list into a Parcelable the bundle can store.
        bundle.putParcelable("PopupsAroundMePagerFragment", org.parceler.Parcels.wrap(nearbyVendors));
        return new Intent(context, PopupsAroundMeActivity.class).putExtras(bundle);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void close() {
        finish();
    }
}
