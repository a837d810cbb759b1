/*
 * Shows a vendor's delivery menu as a vertical list with a view-cart button, driven by an injected
 * presenter. newInstance stores event, vendor and account ids and the vendor name in the
 * arguments. onAttach injects and passes those arguments to presenter.readArguments before any
 * view exists. Lifecycle events are forwarded in fixed pairs: onViewCreated to onStart, onResume
 * to onResume, onPause to onStop, and onDestroyView to onPause. The presenter pushes data back
 * through setTitle, showMenuItems, showCart and hideCart.
 */
package com.qualafen.pelteria.ui.menu.delivery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelteria.commonui.view.widget.ViewCartButton;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.ui.menu.delivery.list.DeliveryMenuAdapter;

import app.delivery.menu.DeliveryMenuPresenter;
import app.delivery.menu.DeliveryMenuView;

import dagger.android.support.AndroidSupportInjection;

import imageloading.ImageLoader;

import listitems.ListItem;

import tortatec.ui.UiCartSummary;

import java.util.List;

public class DeliveryMenuFragment extends Fragment implements DeliveryMenuView {

    public static final String TAG = DeliveryMenuFragment.class.getName();

    /**
     * These keys use the same prefix scheme as MenuActivity's, but with this class's name, so the
     * two sets of keys differ.
     */
    public static final String EXTRA_EVENT_ID = DeliveryMenuFragment.class.getCanonicalName() + ".eventId";
    public static final String EXTRA_ACCOUNT_ID = DeliveryMenuFragment.class.getCanonicalName() + ".accountId";
    public static final String EXTRA_VENDOR_ID = DeliveryMenuFragment.class.getCanonicalName() + ".vendorId";
    public static final String EXTRA_VENDOR_NAME = DeliveryMenuFragment.class.getCanonicalName() + ".vendorName";

    public static DeliveryMenuFragment newInstance(long eventId, long vendorId, String vendorName, long accountId) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_EVENT_ID, eventId);
        bundle.putLong(EXTRA_VENDOR_ID, vendorId);
        bundle.putLong(EXTRA_ACCOUNT_ID, accountId);
        bundle.putString(EXTRA_VENDOR_NAME, vendorName);
        DeliveryMenuFragment fragment = new DeliveryMenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rv_menu)
    RecyclerView recyclerView;

    @BindView(R.id.btViewCart)
    ViewCartButton btViewCart;

    ImageLoader imageLoader;

    DeliveryMenuPresenter presenter;

    /**
     * Created in onCreateView; showMenuItems dereferences it, so items can only be shown once the
     * view has been built.
     */
    private DeliveryMenuAdapter adapter;

    @Override
    public void setTitle(String title) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        View view = getView();

        // Both are null-checked because the fragment can be detached or have no view; in that case
        // the title is dropped.
        if (view != null && activity != null) {
            Toolbar appBar = view.findViewById(R.id.appbar);
            appBar.setTitle(title);
            // The fragment's own toolbar becomes the activity's action bar each time a title is
            // set.
            activity.setSupportActionBar(appBar);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void hideCart() {
        btViewCart.setVisibility(View.GONE);
    }

    @Override
    public void showMenuItems(List<ListItem> list) {
        adapter.setItems(list);
    }

    @Override
    public void showCart(UiCartSummary uiCartSummary) {
        btViewCart.setCartSummary(uiCartSummary.getTitle(), uiCartSummary.getQuantity(), uiCartSummary.getFormattedTotalPrice());
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach and readArguments, since presenter is null until
        // it is injected.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        presenter.readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater
                .inflate(R.layout.fragment_delivery_menu, container, false);
        ButterKnife.bind(this, view);
        // The adapter receives the presenter and the image loader, both injected earlier in
        // onAttach.
        adapter = new DeliveryMenuAdapter(getContext(), imageLoader, presenter);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onPause();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * The click target is the rlRoot view, not btViewCart itself.
     */
    @OnClick(R.id.rlRoot)
    public void onViewCartClicked() {
        presenter.onViewCartClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onStart is called here, after onCreateView has built the adapter that showMenuItems
        // fills.
        presenter.onStart();
    }
}
