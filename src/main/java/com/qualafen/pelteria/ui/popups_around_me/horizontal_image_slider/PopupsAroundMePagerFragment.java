/*
 * Shows the nearby vendors as a horizontal pager inside the activity. The vendor list travels in
 * the fragment arguments. onAttach injects dependencies and builds the adapter, onViewCreated sets
 * up the pager and hands the arguments to the presenter, and the presenter responds through
 * setData and setCurrentPage. Page changes the user makes are forwarded to the presenter, and
 * selections from outside arrive through selectVendor.
 */
package com.qualafen.pelteria.ui.popups_around_me.horizontal_image_slider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.view.nearby_vendor.usecase.NearbyVendorSendUseCase;
import com.qualafen.pelteria.ui.popups_around_me.horizontal_image_slider.adapter.PopupsAroundMePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopupsAroundMePagerFragment extends androidx.fragment.app.Fragment implements PopupsAroundMePagerView, ViewPager.OnPageChangeListener {

    public static final String TAG = PopupsAroundMePagerFragment.class.getCanonicalName();

    @BindView(R.id.vpPager)
    ViewPager viewPager;

    javax.inject.Provider<NearbyVendorSendUseCase> nearbyVendorProvider;

    PopupsAroundMePagerPresenter presenter;

    private PopupsAroundMePagerAdapter adapter;


    public static PopupsAroundMePagerFragment newInstance(ArrayList<UiNearbyVendor> nearbyVendors) {
        Bundle bundle = new Bundle();
        // Same key as PopupsAroundMeActivity.createIntent; arguments set here survive fragment
        // recreation, so the list is still available after a restore.
        bundle.putParcelable("PopupsAroundMePagerFragment", org.parceler.Parcels.wrap(nearbyVendors));
        PopupsAroundMePagerFragment popupsAroundMePagerFragment = new PopupsAroundMePagerFragment();
        popupsAroundMePagerFragment.setArguments(bundle);
        return popupsAroundMePagerFragment;
    }

    @Override
    public void onAttach(Context context) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The adapter is built before the view exists, so onViewCreated can set it on the pager.
        // It holds one NearbyVendorSendUseCase taken from the provider.
        adapter = new PopupsAroundMePagerAdapter(context, nearbyVendorProvider.get());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.popups_around_me_pager_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        viewPager.setAdapter(adapter);
        // Lets pages draw into the pager's padding, so with padding set in the layout the
        // neighbouring pages show at the edges.
        viewPager.setClipToPadding(false);
        int margin = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        // The gap between pages comes from the spacing_small dimension, converted to whole pixels.
        viewPager.setPageMargin(margin);
        viewPager.a(this);
        // loadArguments comes last, after the adapter and listener are in place, so any setData or
        // setCurrentPage it leads to has a ready pager.
        presenter.loadArguments(G());
    }

    public void selectVendor(long vendorId) {
        // Called from the activity's selectVendor; the presenter gets both the vendor id and the
        // pager's current index, and the pager is not moved here.
        presenter.selectVendor(vendorId, viewPager.getCurrentItem());
    }

    @Override
    public void b(int position) {
        // Forwards the position unchanged to the presenter; the two other pager overrides below
        // are empty, so this is the only pager callback with an effect.
        presenter.pageSelected(position);
    }

    @Override
    public void setData(List<UiNearbyVendor> nearbyVendors) {
        // adapter is never null here because onAttach builds it before any view exists.
        adapter.setData(nearbyVendors);
    }

    @Override
    public void setCurrentPage(int position) {
        // Detach the listener so the programmatic page change is not reported back
        viewPager.b(this);
        viewPager.a(position, true);
        viewPager.a(this);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void d(int state) {
    }
}
