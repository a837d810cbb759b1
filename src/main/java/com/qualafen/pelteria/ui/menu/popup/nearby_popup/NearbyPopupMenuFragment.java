/*
 * Shows a nearby popup's menu screen: a pager of image and map pages, a list of menu items,
 * address, walk-time and description text, and a toolbar title. onAttach injects dependencies and
 * attaches the presenter. onViewCreated binds the layout, builds both adapters and only then
 * starts the presenter. The show methods from NearbyPopupMenuView then fill the bound views and
 * adapters. Taps on the address, the walk time or the directions icon all reach one presenter
 * callback. newInstance packs vendor, pixel, route and image arguments into a Bundle under keys
 * defined on MenuActivity.
 */
package com.qualafen.pelteria.ui.menu.popup.nearby_popup;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.menu.MenuActivity;
import com.qualafen.pelteria.ui.menu.popup.list.PopupMenuAdapter;
import com.qualafen.pelteria.ui.menu.popup.list.model.PopupMenuItem;
import com.qualafen.pelteria.ui.menu.popup.list.view.popup_menu_list_item.PopupMenuListItemContract;
import com.qualafen.pelteria.ui.menu.popup.nearby_popup.fragment.NearbyImageFragment;
import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.NearbyItem;
import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.UiNearbyImageItem;
import com.qualafen.pelteria.ui.myfooda.model.Building;
import com.qualafen.pelteria.ui.popups_around_me.map.PopupsAroundMeMapFragment;
import com.qualafen.pelteria.ui.popups_around_me.map_fragment.models.UiPopupAroundMeMapModel;

import java.util.ArrayList;
import java.util.List;

public class NearbyPopupMenuFragment extends androidx.fragment.app.Fragment implements NearbyPopupMenuView, dagger.android.support.HasSupportFragmentInjector {
    public static final String TAG = NearbyPopupMenuFragment.class.getCanonicalName();

    /**
     * Returned by supportFragmentInjector, so the child pages placed in the pager can be injected
     * through this fragment when they call AndroidSupportInjection.inject.
     */
    dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector;

    NearbyPopupMenuPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_nearby)
    ViewPager vpNearby;
    @BindView(R.id.rv_nearby_menu)
    RecyclerView rvMenu;

    @BindView(R.id.tv_nearby_address)
    TextView tvNearbyAddress;
    @BindView(R.id.tv_walk_time)
    TextView tvWalkTime;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    /**
     * get() is called once per onViewCreated, so each new view builds its menu adapter around the
     * item presenter the provider returns at that moment.
     */
    javax.inject.Provider<PopupMenuListItemContract.ItemPresenter> listItemsProvider;

    /**
     * Both adapters are null until onViewCreated runs and are replaced on every view creation, so
     * the show methods may only run after that point.
     */
    private PopupMenuAdapter menuAdapter;
    private NearbyPagerAdapter pagerAdapter;

    @Override
    public dagger.android.AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach and before the presenter is touched, because the
        // presenter is only set by injection.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);

        presenter.attach(G());
    }

    @Override
    public void i0() {
        super.i0();

        presenter.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_nearby_popup_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Context context = I();

        menuAdapter = new PopupMenuAdapter(context, listItemsProvider.get());
        pagerAdapter = new NearbyPagerAdapter(H());

        rvMenu.setAdapter(menuAdapter);
        vpNearby.setAdapter(pagerAdapter);
        // Lets pages draw into the pager's padding, so with padding set in the layout,
        // neighbouring pages can show at the edges.
        vpNearby.setClipToPadding(false);

        // setNestedScrollingEnabled exists on View only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vpNearby.setNestedScrollingEnabled(true);
        }

        // Started last because the presenter's show calls need the bound views and both adapters
        // in place.
        presenter.start();
    }

    @Override
    public void showDetails(String address, String walkTime, String description) {
        tvNearbyAddress.setText(address);
        tvWalkTime.setText(walkTime);
        tvDescription.setText(description);
    }

    @Override
    public void showTitle(String title) {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MenuActivity.
        MenuActivity activity = (MenuActivity) r();

        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
        // Only valid after setSupportActionBar; adds the up arrow to this toolbar.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showMenuItems(List<PopupMenuItem> menuItems) {
        menuAdapter.setItems(menuItems);
    }

    @Override
    public void showNearbyItems(List<NearbyItem> nearbyItems) {
        // A fresh page list is built on each call and replaces the pager's whole content, not just
        // appended pages.
        List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < nearbyItems.size(); i++) {
            NearbyItem item = nearbyItems.get(i);

            // 0: image page, 1: map page
            if (item.getNearbyItemType() == 0) {
                // The cast relies on the type code matching the class; UiNearbyImageItem returns
                // 0. Items with any other code are skipped, so [image, map, type 2] yields two
                // pages.
                fragments.add(NearbyImageFragment.newInstance((UiNearbyImageItem) item));
            } else if (item.getNearbyItemType() == 1) {
                fragments.add(PopupsAroundMeMapFragment.newInstance((UiPopupAroundMeMapModel) item));
            }
        }

        pagerAdapter.setItems(fragments);
    }

    @OnClick({R.id.tv_walk_time, R.id.tv_nearby_address, R.id.iv_directions})
    public void onDirectionsClicked() {
        presenter.onDirectionsClicked(false);
    }

    public static NearbyPopupMenuFragment newInstance(long vendorId,
                                                      long pixelId,
                                                      String address,
                                                      String walkTime,
                                                      Building originBuilding,
                                                      Building destinationBuilding,
                                                      ArrayList<UiNearbyImageItem> nearbyItems) {
        // Arguments go in the Bundle so they survive the fragment being recreated; both Building
        // values must be Parcelable for putParcelable.
        Bundle args = new Bundle();
        args.putLong(MenuActivity.EXTRA_VENDOR_ID, vendorId);
        args.putLong(MenuActivity.EXTRA_PIXEL_ID, pixelId);
        args.putString(MenuActivity.EXTRA_ADDRESS, address);
        args.putString(MenuActivity.EXTRA_WALK_TIME, walkTime);
        args.putParcelable(MenuActivity.EXTRA_ORIGIN_BUILDING, originBuilding);
        args.putParcelable(MenuActivity.EXTRA_DESTINATION_BUILDING, destinationBuilding);
        // The image list is wrapped with Parcels.wrap, because UiNearbyImageItem itself does not
        // implement Parcelable.
        args.putParcelable(MenuActivity.EXTRA_NEARBY_ITEMS, org.parceler.Parcels.wrap(nearbyItems));

        NearbyPopupMenuFragment fragment = new NearbyPopupMenuFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
