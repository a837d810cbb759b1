/*
 * Shows a pull-to-refresh list of coupons and passes user actions to a presenter. Dependencies are
 * injected in onAttach. Once the layout is inflated and bound, onViewCreated builds the adapter
 * and starts the presenter with the fragment arguments, which may hold a coupon id. The presenter
 * calls back through showCoupons, showEmptyState and hideRefreshing, and the fragment switches
 * between the list and the empty-state text. When the view is torn down, the presenter is
 * destroyed.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.settings.discounts.SettingsDiscountsActivity;
import com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.adapter.CouponsAdapter;
import com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.CouponListItem;
import com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.view.CouponItemView;
import com.qualafen.pelteria.ui.settings.discounts.pager.DiscountPageFragment;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;
import com.qualafen.pelteria.view.recycler.decoration.ListSpacingDecoration;

import java.util.List;

import javax.inject.Provider;

import dagger.android.support.AndroidSupportInjection;

public class CouponsFragment extends Fragment implements CouponsView,
        SwipeRefreshLayout.OnRefreshListener, DiscountPageFragment {

    /**
     * Receives refresh, start and destroy calls. It must be set by injection before onViewCreated,
     * which calls start on it.
     */
    CouponListener presenter;
    /**
     * Handed to the adapter so it can obtain a view factory for coupon rows.
     */
    Provider<CouponItemView.CouponViewFactory> adapterProvider;
    /**
     * Rebuilt on every onViewCreated, so it lives only as long as the current view.
     */
    private CouponsAdapter adapter;

    @BindView(R.id.pull_to_refresh) DefaultSwipeRefreshLayout pullToRefresh;
    @BindView(R.id.rv_coupons) RecyclerView recyclerView;
    @BindView(R.id.tv_none_associated) TextView tvNoneAssociated;

    public static CouponsFragment newInstance() {
        CouponsFragment couponsFragment = new CouponsFragment();

        // An empty bundle still gives presenter.start a non-null argument, just without a coupon
        // id.
        Bundle bundle = new Bundle();
        couponsFragment.setArguments(bundle);

        return couponsFragment;
    }

    public static CouponsFragment newInstanceWithId(long id) {
        CouponsFragment couponsFragment = new CouponsFragment();

        Bundle bundle = new Bundle();
        // The id is stored under the activity's coupon-id key, and the presenter reads the
        // arguments later in onViewCreated.
        bundle.putLong(SettingsDiscountsActivity.EXTRA_COUPON_ID, id);
        couponsFragment.setArguments(bundle);

        return couponsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Runs on the swipe gesture. The spinner keeps turning until the presenter calls
        // hideRefreshing.
        presenter.refresh();
    }

    @Override
    public void showEmptyState() {
        // Shows the empty text and takes the list out of layout; showCoupons reverses both.
        tvNoneAssociated.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped first, while the bound views still exist.
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means presenter and adapterProvider are set before any
        // later lifecycle call uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three annotated view fields stay null until this bind runs.
        ButterKnife.bind(this, view);
        pullToRefresh.setOnRefreshListener(this);

        // Setup adapter and recycler view
        adapter = new CouponsAdapter(getContext(), adapterProvider);
        recyclerView.setAdapter(adapter);

        // Add item decoration
        recyclerView.addItemDecoration(new ListSpacingDecoration(getActivity()));

        // Called last, so any callback the presenter makes finds the adapter and views already in
        // place.
        presenter.start(getArguments());
    }

    @Override
    public void showCoupons(final List<CouponListItem> couponListItems, DiffUtil.DiffResult result) {
        tvNoneAssociated.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The new list goes into the adapter before the diff is dispatched, so the adapter already
        // holds it when the change notifications arrive.
        adapter.setItems(couponListItems);
        result.dispatchUpdatesTo(adapter);
        // Posted so the scroll runs after the dispatched changes, keeping the top of the list in
        // view.
        recyclerView.post(() -> recyclerView.scrollToPosition(0));
    }

    @Override
    public void hideRefreshing() {
        pullToRefresh.setRefreshing(false);
    }

    @Override
    public int getTitleResId() {
        // 0 means no title resource is supplied for this page.
        return 0;
    }
}
