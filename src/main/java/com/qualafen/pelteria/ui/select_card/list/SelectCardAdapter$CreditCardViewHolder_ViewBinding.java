/*
 * Looks up a card row's image and text views for its view holder, and nulls them again on unbind.
 */
package com.qualafen.pelteria.ui.select_card.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SelectCardAdapter$CreditCardViewHolder_ViewBinding implements Unbinder {
  private SelectCardAdapter.CreditCardViewHolder holder;

  public SelectCardAdapter$CreditCardViewHolder_ViewBinding(
      SelectCardAdapter.CreditCardViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws when the row layout lacks that id or holds another view type, and it
    // names the field in the message.
    holder.image = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'image'",
        ImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'name'",
        TextView.class);
  }

  @Override
  public void unbind() {
    SelectCardAdapter.CreditCardViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference before clearing the fields means unbind can succeed only once
    // per binding.
    this.holder = null;

    holder.image = null;
    holder.name = null;
  }
}
