/*
 * Shows a list of order items in a RecyclerView and hands every decision to an injected presenter,
 * which reports back through the OrderSuccessView methods below. onCreate does its setup in a
 * fixed order: injection, view binding, building the adapter, the toolbar, and only then passing
 * the launch extras to the presenter. Because of that order, a showOrderItems call from the
 * presenter always finds the adapter in place. openMyPelteria starts the next screen and closes
 * this one.
 */
package com.qualafen.pelteria.ui.cart.success;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemAdapter;
import com.qualafen.pelteria.ui.cart.success.model.OrderItem;
import com.qualafen.pelteria.ui.myfooda.MyPelteriaActivity;

import javax.inject.Provider;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderSuccessActivity extends AppCompatActivity implements OrderSuccessView {

    /**
     * Key under which createIntent stores the parcelable item list. It is built from the canonical
     * class name, so it cannot clash with extras from other screens.
     */
    public static final String EXTRA_ORDER_SUCCESS_INFO = OrderSuccessActivity.class.getCanonicalName() + ".orderSuccessInfo";

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Inject
    OrderSuccessPresenter presenter;
    @Inject
    Provider<DeliveryItemAdapter.Listener> adapterProvider;

    private OrderSuccessAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dependency injection
        dagger.android.AndroidInjection.inject(this);

        // Injection comes before super.onCreate, so the presenter and the provider are set before
        // any framework callback runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);

        // The adapter must exist before handleIntentExtras runs. If the presenter calls
        // showOrderItems from there, adapter.setItems would otherwise throw a
        // NullPointerException.
        adapter = new OrderSuccessAdapter(this, adapterProvider.get());
        rv.setAdapter(adapter);

        setupToolbar();
        presenter.handleIntentExtras(getIntent().getExtras());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only on finish: the incoming screen stays still while this one
        // slides down.
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_down);
    }

    @OnClick(R.id.order_next_meal)
    public void onOrderNextClick() {
        presenter.onOrderNextClick();
    }


    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //noinspection ConstantConditions
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Replaces the default up arrow with a clear icon. Clicks go to the presenter instead of
        // the system's up navigation.
        toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.abc_ic_clear));
        toolbar.setNavigationOnClickListener(v -> presenter.onBackClicked());
    }


    @Override
    public void showOrderItems(ArrayList<OrderItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void openMyPelteria(boolean isToday) {
        Intent intent;
        // isToday picks the intent variant: true opens MyPelteria in its order-next-meal mode,
        // false opens its plain screen.
        if (isToday) intent = MyPelteriaActivity.createOrderNextMealIntent(this);
        else intent = MyPelteriaActivity.createIntent(this);
        startActivity(intent);

        // finish() removes this screen, so back from MyPelteria does not return here.
        finish();
    }

    /**
     * The list must be a parcelable ArrayList, since putParcelableArrayListExtra takes only that
     * type.
     */
    public static Intent createIntent(Context context, ArrayList<OrderItem> items) {
        return new Intent(context, OrderSuccessActivity.class)
                .putParcelableArrayListExtra(EXTRA_ORDER_SUCCESS_INFO, items);
    }
}
