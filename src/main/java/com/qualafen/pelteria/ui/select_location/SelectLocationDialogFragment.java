/*
 * Shows a bottom sheet of delivery locations and hands the chosen row to the location presenter.
 * newInstance packs the locations, an event id and a multiple-events flag into the arguments.
 * onCreate reads them back and passes all three to setLocations. The presenter then fills the list
 * through showLocations and ends the sheet through close. A tap on a row reaches the presenter as
 * its adapter position.
 */
package com.qualafen.pelteria.ui.select_location;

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
import com.qualafen.pelteria.ui.select_location.list.SelectLocationAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.AndroidSupportInjection;
import location.UiLocation;
import locationselection.LocationPresenter;
import locationselection.LocationView;

import itemclick.ItemClickTouchListener;

public class SelectLocationDialogFragment extends BottomSheetDialogFragment implements LocationView,
    ItemClickTouchListener.OnItemClickListener {

  /**
   * All three keys share the canonical class name prefix, so they stay distinct within the bundle.
   */
  private static final String ARG_LOCATIONS = SelectLocationDialogFragment.class.getCanonicalName()
      + ".locations";
  private static final String ARG_EVENT_ID = SelectLocationDialogFragment.class.getCanonicalName()
      + ".eventId";
  private static final String ARG_MULTI_EVENT = SelectLocationDialogFragment.class.getCanonicalName()
      + ".multiEvent";

  public static SelectLocationDialogFragment newInstance(ArrayList<UiLocation> locations,
      long eventId, boolean multipleEvents) {
    Bundle args = new Bundle();
    args.putParcelableArrayList(ARG_LOCATIONS, locations);
    // Bundle getLong and getBoolean read these back and would return 0 and false if a key were
    // absent.
    args.putLong(ARG_EVENT_ID, eventId);
    args.putBoolean(ARG_MULTI_EVENT, multipleEvents);

    SelectLocationDialogFragment fragment = new SelectLocationDialogFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @BindView(R.id.bottom_sheet_title) TextView title;
  @BindView(R.id.bottom_sheet_list) RecyclerView recyclerView;

  LocationPresenter presenter;

  SelectLocationAdapter adapter;

  @Override
  public void showLocations(List<UiLocation> uiLocations) {
    adapter.setItems(uiLocations);
  }

  @Override
  public void close() {
    dismiss();
  }

  @Override
  public void onAttach(Context context) {
    // Injection precedes super.onAttach so the presenter is set before onCreate calls
    // setLocations.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The adapter must exist before setLocations, because a showLocations call from the presenter
    // writes into it; getArguments() is non-null only when the fragment is built through
    // newInstance.
    adapter = new SelectLocationAdapter(getContext());
    presenter.setLocations(
        getArguments().getParcelableArrayList(ARG_LOCATIONS),
        getArguments().getLong(ARG_EVENT_ID),
        getArguments().getBoolean(ARG_MULTI_EVENT)
    );
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
    ButterKnife.bind(this, layout);

    title.setText(R.string.set_delivery_location);

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),
        RecyclerView.VERTICAL, false));
    recyclerView.addOnItemTouchListener(new ItemClickTouchListener(getContext(), this));

    return layout;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onItemClick(View view, int position) {
    // Each row holds one location, so the position indexes the locations in adapter order.
    presenter.onLocationSelected(position);
  }
}
