/*
 * A fragment showing a list of MenuItem2 rows under a toolbar and backdrop image, with
 * pull-to-refresh, serving as the PopupMenuView of PopupMenuPresenter. newInstance packs two ids
 * and two strings into the arguments; onAttach injects the presenter, image loader and
 * item-presenter provider, then passes G() to presenter.readArguments. onViewCreated binds the
 * views, builds the adapter and refresh listener, then calls presenter.onViewCreated, while l0
 * calls presenter.onViewDestroyed before its superclass. setData, showHeader and hideLoading are
 * the view calls that feed the adapter, the header and the refresh spinner.
 */
package com.qualafen.pelteria.ui.menu.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.menu.MenuActivity;
import com.qualafen.pelteria.ui.menu.popup.list.PopupMenuAdapter;
import com.qualafen.pelteria.ui.menu.popup.list.model.MenuItem2;
import com.qualafen.pelteria.ui.menu.popup.list.view.popup_menu_list_item.PopupMenuListItemContract;
import imageloading.ImageLoader;

import java.util.List;

public class PopupMenuFragment extends androidx.fragment.app.Fragment implements PopupMenuView,
                                                             androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each key is prefixed with the canonical class name so it cannot clash with other entries in
     * the same Bundle. For example, EVENT_ID_KEY is
     * "com.qualafen.pelteria.ui.menu.popup.PopupMenuFragment.eventId". BASE_KEY is the bare prefix.
     */
    public static final String EVENT_ID_KEY = PopupMenuFragment.class.getCanonicalName() + ".eventId";
    public static final String VENDOR_ID_KEY = PopupMenuFragment.class.getCanonicalName() + ".vendorId";
    public static final String IMAGE_URL_KEY = PopupMenuFragment.class.getCanonicalName() + ".imageUrl";
    public static final String VENDOR_NAME_KEY = PopupMenuFragment.class.getCanonicalName() + ".vendorName";
    public static final String BASE_KEY = PopupMenuFragment.class.getCanonicalName();

    /**
     * These three are filled by the injection at the top of onAttach and are null before it.
     */
    PopupMenuPresenter presenter;
    ImageLoader imageLoader;
    javax.inject.Provider<PopupMenuListItemContract.ItemPresenter> adapterPresenterProvider;

    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_popup_menu)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_to_refresh)
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Null until onViewCreated builds it, so setData must not be called before the view exists; a
     * new adapter replaces it each time the view is created again.
     */
    private PopupMenuAdapter adapter;

    @Override
    public void onAttach(final Context context) {
        // dependencies are injected before the fragment attaches
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Runs after injection has filled presenter and before onViewCreated, so the presenter has
        // already been given G() when it is told the view exists.
        presenter.readArguments(G());
    }

    @Override
    public void setData(List<MenuItem2> items) {
        adapter.setItems(items);
    }

    @Override
    public void showHeader(String vendorName, String imageUrl) {
        // The cast throws ClassCastException unless r() returns a MenuActivity;
        // setSupportActionBar must come first so that getSupportActionBar below returns the
        // toolbar-backed action bar.
        MenuActivity activity = (MenuActivity) r();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(vendorName);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageLoader.load(imageUrl, R.drawable.food_placeholder, backdrop);
    }

    // pull-to-refresh callback
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void hideLoading() {
        // Ends the spinner the pull gesture started; without this call the indicator keeps showing
        // after the refresh work.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                  final ViewGroup container,
                  final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.menu_popup_list,
                container,
                false);
    }

    @Override
    public void onViewCreated(final View view,
                  final Bundle savedInstanceState) {
        super.onViewCreated(view,
                savedInstanceState);
        // Binding must precede the next lines, which use recyclerView and refreshLayout.
        ButterKnife.bind(this, view);
        adapter = new PopupMenuAdapter(I(),
                adapterPresenterProvider.get());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Called last, so the adapter and refresh listener exist by the time the presenter reacts.
        presenter.onViewCreated();
    }

    @Override
    public void l0() {
        presenter.onViewDestroyed();
        super.l0();
    }

    public static PopupMenuFragment newInstance(long eventId,
                                                long vendorId,
                                                String imageUrl,
                                                String vendorName) {
        Bundle args = new Bundle();
        args.putLong(EVENT_ID_KEY,
                eventId);
        args.putLong(VENDOR_ID_KEY,
                vendorId);
        args.putString(IMAGE_URL_KEY,
                imageUrl);
        args.putString(VENDOR_NAME_KEY,
                vendorName);
        PopupMenuFragment fragment = new PopupMenuFragment();
        fragment.setArguments(args);

        return fragment;
    }

}
