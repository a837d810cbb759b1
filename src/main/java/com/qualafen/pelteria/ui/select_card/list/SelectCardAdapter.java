/*
 * Adapts a list of credit cards to rows and appends one extra row for adding a payment method.
 * cardCount records how many cards the last setItems delivered. The row whose position equals
 * cardCount has no card and is bound as the add-payment row. Every other row shows the card's
 * name, last four digits and image through the shared image loader.
 */
package com.qualafen.pelteria.ui.select_card.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import java.util.List;

import adapter.BaseAdapter;
import app.card.CreditCard;
import imageloading.ImageLoader;

public class SelectCardAdapter extends BaseAdapter<CreditCard, SelectCardAdapter.CreditCardViewHolder> {

  private final ImageLoader imageLoader;

  /**
   * Starts at 0, so before any setItems the first row is the add-payment row.
   */
  private int cardCount;

  public SelectCardAdapter(Context context, ImageLoader imageLoader) {
    super(context);
    this.imageLoader = imageLoader;
    this.cardCount = 0;
  }

  // One extra row for adding a new payment method.
  @Override
  public int getItemCount() {
    // The count is one more than the base adapter's, which makes room for the add-payment row.
    return super.getItemCount() + 1;
  }

  @Override
  public int getLayoutResId(int viewType) {
    return R.layout.fragment_select_card_list_item;
  }

  @Override
  public void setItems(List<? extends CreditCard> items) {
    super.setItems(items);
    // Kept in step with the list so that getItem and bindViewHolder can find the add-payment row;
    // a null list fails here.
    this.cardCount = items.size();
  }

  @Override
  public CreditCardViewHolder createViewHolder(View view, int viewType) {
    return new CreditCardViewHolder(view);
  }

  // The row at cardCount is the "add payment" row and has no card.
  @Override
  protected CreditCard getItem(int position) {
    // With 2 cards, positions 0 and 1 return cards and position 2 falls through to null.
    if (position < cardCount) {
      return items.get(position);
    } else if (position > cardCount && position <= items.size()) {
      return items.get(position - 1);
    }

    return null;
  }

  @Override
  protected void bindViewHolder(CreditCardViewHolder holder, CreditCard item, int position) {
    // isLast is true only at cardCount, where item is null, and bind then never touches the card.
    holder.bind(item, imageLoader, position == cardCount);
  }

  static class CreditCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card_image) ImageView image;
    @BindView(R.id.card_text) TextView name;

    CreditCardViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bind(CreditCard creditCard, ImageLoader imageLoader, boolean isLast) {
      if (!isLast) {
        name.setText(
            String.format("%s %s", creditCard.getNameValue(), creditCard.getLastFourValue()));
        imageLoader.loadResource(creditCard.getImageResIdValue(), image);
      } else {
        name.setText(R.string.add_payment);
        imageLoader.loadResource(R.drawable.ic_new_card, image);
      }
    }
  }
}
