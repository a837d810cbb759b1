/*
 * Renders one delivery order row. The presenter is injected through inject and receives both the
 * model, through setOrderModel, and the row click; bind fills four text views from a model. inject
 * must run before setOrderModel or any click, because until then presenter is null.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.delivery_order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.settings.order_history.adapter.model.DeliveryOrderItemModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;

public class DeliveryOrderHistoryItemView extends ConstraintLayout
    implements DeliveryOrderItemView {
  @Inject
  DeliveryOrderItemPresenter presenter;
  @BindView(R.id.tv_restaurants)
  TextView tvRestaurants;
  @BindView(R.id.tv_total_price)
  TextView tvTotalPrice;
  @BindView(R.id.tv_delivery_time)
  TextView tvDeliveryTime;
  @BindView(R.id.tv_order_items)
  TextView tvOrderItems;

  /**
   * This two-argument constructor is the one used when the view is inflated from XML.
   */
  public DeliveryOrderHistoryItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void inject(AndroidInjector<DeliveryOrderHistoryItemView> injector) {
    injector.inject(this);
  }

  public void setOrderModel(DeliveryOrderItemModel model) {
    presenter.setModel(model);
  }

  /**
   * With no id given, the handler is attached to this view itself, so a tap anywhere on the row
   * triggers it.
   */
  @OnClick
  public void onDeliveryOrderHistoryItemClicked() {
    presenter.onItemClicked();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Child views exist only after inflation finishes, so binding cannot happen in the
    // constructor.
    ButterKnife.bind(this);
  }

  @Override
  public void bind(DeliveryOrderItemModel model) {
    tvRestaurants.setText(model.getRestaurants());
    tvTotalPrice.setText(model.getTotalPrice());
    tvDeliveryTime.setText(model.getDeliveryTime());
    tvOrderItems.setText(model.getOrderItems());
  }
}
