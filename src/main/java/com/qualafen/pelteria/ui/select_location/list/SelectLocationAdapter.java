/*
 * Binds a list of delivery locations one row each, with every row using the same layout and
 * showing the location's label. Unlike the card adapter it adds no extra rows, so positions map
 * directly onto the list.
 */
package com.qualafen.pelteria.ui.select_location.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import adapter.BaseAdapter;
import location.UiLocation;

public class SelectLocationAdapter extends BaseAdapter<UiLocation, SelectLocationAdapter.LocationViewHolder> {

  public SelectLocationAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutResId(int viewType) {
    return R.layout.fragment_select_location_list_item;
  }

  @Override
  public LocationViewHolder createViewHolder(View view, int viewType) {
    return new LocationViewHolder(view);
  }

  @Override
  protected void bindViewHolder(LocationViewHolder holder, UiLocation item, int position) {
    holder.bind(item);
  }

  static class LocationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.location_name) TextView name;

    LocationViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bind(UiLocation location) {
      // bind does no null check, so every entry in the list must be non-null.
      name.setText(location.locationLabel());
    }
  }
}
