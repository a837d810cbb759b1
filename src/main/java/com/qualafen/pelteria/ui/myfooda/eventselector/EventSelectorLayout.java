/*
 * Shows the event selector as a list inside an inner RecyclerView that ButterKnife finds by id
 * once the layout is inflated. onFinishInflate gives that list its adapter, divider and touch
 * listener, so setData only works after inflation. The presenter is filled in through inject and
 * must be set before setDay or any tap. setDay forwards the day to the presenter, a tap forwards
 * the row position to onEventSelected, and setData replaces the adapter's items.
 */
package com.qualafen.pelteria.ui.myfooda.eventselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.eventselector.list.EventSelectorAdapter;
import com.qualafen.pelteria.ui.myfooda.eventselector.list.decoration.EventSelectorDivider;
import com.qualafen.pelteria.ui.myfooda.eventselector.list.model.EventSelectorItem;
import com.qualafen.pelteria.ui.myfooda.model.EventDay;
import com.qualafen.pelteria.view.recycler.listener.RecyclerItemClickListener;

import dagger.android.AndroidInjector;

import java.util.List;

public class EventSelectorLayout extends RecyclerView implements EventSelectorView,
    RecyclerItemClickListener.OnItemClickListener {

  private EventSelectorAdapter adapter;

  /**
   * Left non-private so the injector can assign it; null until inject runs.
   */
  EventSelectorPresenter presenter;

  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;

  public EventSelectorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void inject(AndroidInjector<EventSelectorLayout> injector) {
    injector.inject(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Must run before the inner list is configured below, or recyclerView is still null.
    ButterKnife.bind(this);

    adapter = new EventSelectorAdapter(getContext());

    recyclerView.addItemDecoration(new EventSelectorDivider(getResources()));
    recyclerView.setAdapter(adapter);
    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), this));
  }

  @Override
  public void setData(List<EventSelectorItem> items) {
    adapter.setItems(items);
  }

  public void setDay(EventDay day) {
    presenter.setDay(day);
  }

  @Override
  public void onItemClick(View view, int position) {
    presenter.onEventSelected(position);
  }
}
