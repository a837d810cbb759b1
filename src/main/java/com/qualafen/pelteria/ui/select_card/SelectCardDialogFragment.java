/*
 * Shows a bottom sheet that lists the credit cards given to newInstance, plus an add-payment row,
 * and passes taps on to the order summary presenter. The cards travel in the arguments bundle, and
 * onCreate hands them to the presenter. The presenter's displayItems callback fills the adapter
 * that onCreateView attaches to the list. Both loading callbacks close the sheet, and detaching
 * calls the presenter's showEmptyState.
 */
package com.qualafen.pelteria.ui.select_card;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.ui.select_card.list.SelectCardAdapter;

import app.card.CreditCard;
import imageloading.ImageLoader;
import dagger.android.support.AndroidSupportInjection;
import app.ordersummary.OrderSummaryPresenter;
import app.ordersummary.OrderSummaryView;

import java.util.ArrayList;
import java.util.List;

import itemclick.ItemClickTouchListener;

public class SelectCardDialogFragment extends BottomSheetDialogFragment implements OrderSummaryView, ItemClickTouchListener.OnItemClickListener {
  /**
   * The canonical class name prefix keeps this key apart from other entries in the arguments
   * bundle.
   */
  private static final String ARG_CREDIT_CARDS = SelectCardDialogFragment.class.getCanonicalName()
      + ".creditCards";

  public static SelectCardDialogFragment newInstance(ArrayList<CreditCard> creditCards) {
    Bundle args = new Bundle();
    args.putParcelableArrayList(ARG_CREDIT_CARDS, creditCards);

    SelectCardDialogFragment fragment = new SelectCardDialogFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @BindView(R.id.bottom_sheet_title) TextView title;
  @BindView(R.id.bottom_sheet_list) RecyclerView recyclerView;

  ImageLoader imageLoader;
  OrderSummaryPresenter presenter;

  SelectCardAdapter adapter;

  @Override
  public void showLoading() {
    dismiss();
  }

  @Override
  public void hideLoading() {
    dismiss();
  }

  @Override
  public void onAttach(Context context) {
    // Injection comes before super.onAttach so the presenter and image loader exist before
    // onCreate reads them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The adapter is built before the presenter gets the cards, so a displayItems call made during
    // showItems finds it in place; getArguments() is non-null only for instances built by
    // newInstance.
    adapter = new SelectCardAdapter(getContext(), imageLoader);
    presenter.showItems(getArguments().getParcelableArrayList(ARG_CREDIT_CARDS));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
    ButterKnife.bind(this, layout);

    title.setText(R.string.choose_payment);

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(
        new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    recyclerView.addOnItemTouchListener(new ItemClickTouchListener(getContext(), this));

    return layout;
  }

  @Override
  public void onDetach() {
    presenter.showEmptyState();
    super.onDetach();
  }

  @Override
  public void onItemClick(View view, int position) {
    // The raw adapter position goes to the presenter: with 3 cards, positions 0 to 2 are cards and
    // 3 is the add-payment row.
    presenter.setItemCount(position);
  }

  @Override
  public void displayItems(List<CreditCard> creditCards) {
    adapter.setItems(creditCards);
  }
}
