/*
 * A card that lists a section's picker options in a RecyclerView and shows its header, footer and
 * optional location-select text, acting as the FeedbackView for an injected FeedbackPresenter.
 * Views are bound in onFinishInflate(). attachPresenter() then injects the presenter and builds
 * the adapter, and only after that may bindViewModel() or a location-select click reach the
 * presenter. The presenter replies through showFeedbackForm(), which fills the list and the texts.
 */
package com.qualafen.pelteria.ui.cart.list.view.cart_container_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;

import java.util.List;

import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackView;

import app.cart.item.DeliveryItemViewSubcomponent;

import app.pricing.PickerOption;
import app.pricing.PickerSection;

import app.di.cart.CartAdapter;

public class CartContainerView extends CardView implements FeedbackView {

  @BindView(R.id.tv_order_time)
  TextView tvHeader;
  @BindView(R.id.tv_order_location)
  TextView tvFooter;
  @BindView(R.id.location_select)
  TextView locationSelect;
  @BindView(R.id.rv)
  RecyclerView rv;

  /**
   * Null until attachPresenter() runs, which is why showFeedbackForm() checks it.
   */
  private CartAdapter adapter;

  /**
   * Set by the injection in attachPresenter(); calls made on it before then fail.
   */
  FeedbackPresenter presenter;

  public CartContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Needs rv bound and adapter created, so it runs last in attachPresenter().
   */
  private void setupRecyclerView() {
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cart_divider));

    rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rv.addItemDecoration(itemDecoration);
    rv.setAdapter(adapter);
  }

  public void attachPresenter(DeliveryItemViewSubcomponent.CartContainerFactory factory,
      CartContainerViewSubcomponent.CartContainerViewSubcomponentBuilder builder) {
    // Injects presenter into this view; the same builder is then handed to the adapter.
    builder.create(this).inject(this);
    adapter = new CartAdapter(getContext(), factory, builder);
    setupRecyclerView();
  }

  public void bindViewModel(PickerSection pickerSection) {
    presenter.bindOrder(pickerSection);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @OnClick(R.id.location_select)
  public void onLocationSelectClicked() {
    presenter.onContinue();
  }

  @Override
  public void showFeedbackForm(List<PickerOption> pickerOptionList, String name, String info,
      boolean showselectLocation, String text) {
    if (adapter != null) {
      adapter.setItems(pickerOptionList);
    }
    tvHeader.setText(name);
    // tvFooter is made visible on every call, while locationSelect follows the flag; when the flag
    // is false its old text stays but is hidden.
    tvFooter.setVisibility(View.VISIBLE);
    tvFooter.setText(info);

    if (showselectLocation) {
      locationSelect.setVisibility(View.VISIBLE);
      locationSelect.setText(text);
    } else {
      locationSelect.setVisibility(View.GONE);
    }

  }
}
