/*
 * Shows one delivery event as a RecyclerView list. In onAttach, Dagger injects the presenter and
 * three factories, the adapter is built from the factories, and the presenter gets the fragment
 * arguments. onViewCreated binds the view, attaches the adapter and starts the presenter, which
 * sends rows back through setData. newInstance creates the fragment with the event already
 * parceled into its arguments.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemAdapter;
import com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery.adapter.views.OrderMyNextMealPresenter;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery.list.DeliveryEventAdapter;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery.list.items.BaseDeliveryItem;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.view.vendor.VendorPresenter;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

public class DeliveryEventFragment extends Fragment implements DeliveryEventView {

  @BindView(R.id.delivery_rv)
  RecyclerView recyclerView;

  @Inject
  Provider<OrderMyNextMealPresenter.Factory> adapterViewProvider;

  @Inject
  Provider<VendorPresenter.Factory> vendorProvider;

  @Inject
  Provider<DeliveryItemAdapter.Factory> deliveryItemProvider;

  @Inject
  DeliveryEventPresenter presenter;

  /**
   * Null until onAttach runs, so setData relies on attach having happened first.
   */
  private DeliveryEventAdapter adapter;

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so the injected fields are in place before the rest of
    // attach uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
    // Each factory is taken from its provider once per attach. The adapter built here is the one
    // later set on the list in onViewCreated.
    adapter = new DeliveryEventAdapter(context, vendorProvider.get(), adapterViewProvider.get(), deliveryItemProvider.get());
    // The presenter receives the arguments bundle that newInstance filled with the parceled event.
    presenter.init(getArguments());
  }

  @Override
  public void setData(List<BaseDeliveryItem> items) throws NullPointerException {
    // Rows from the presenter go straight to the adapter created in onAttach.
    adapter.setItems(items);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_delivery_event, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) throws NullPointerException {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to precede the next line, because ButterKnife is what sets recyclerView.
    ButterKnife.bind(this, view);
    recyclerView.setAdapter(adapter);
    // Started only after the adapter is on the list, so rows the presenter sends through setData
    // reach a visible list.
    presenter.start();
  }

  public static DeliveryEventFragment newInstance(UiDeliveryEvent event) {
    Bundle args = new Bundle();
    // The event is wrapped with Parceler, and whatever reads it back from the arguments must use
    // this same key string.
    args.putParcelable("com.qualafen.pelteria.ui.myfooda.v2.pager.fragments.delivery.Event", Parcels.wrap(event));
    DeliveryEventFragment fragment = new DeliveryEventFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
