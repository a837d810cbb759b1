/*
 * A layout that forwards taps on its order-my-next-meal button to an injected
 * DeliveryEventPresenter.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery.adapter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery.DeliveryEventPresenter;

import dagger.android.AndroidInjector;

import javax.inject.Inject;

public class OrderMyNextMealLayout extends FrameLayout {

  @Inject
  DeliveryEventPresenter presenter;

  public OrderMyNextMealLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Injection is not automatic. A caller must run this before the button can be tapped, since the
   * click handler calls the presenter.
   */
  public void inject(AndroidInjector<OrderMyNextMealLayout> injector) {
    injector.inject(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Binds once the children are inflated, so the button exists when its click listener is
    // attached.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.bt_order_my_next_meal)
  void onOrderMyNextMealClick() {
    // Hands the tap to the presenter with no handling in the view.
    presenter.onOrderMyNextMealClick();
  }
}
