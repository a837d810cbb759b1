/*
 * Payment settings screen that lists saved credit cards and lets the user add or delete one, with
 * an injected OrderDetailView acting as its presenter. onCreate binds the views, builds the
 * adapter from the injected provider and then calls into the presenter, and the screen is updated
 * through the OrderListView methods such as showItems, showAddCard and navigateToItem. Adding a
 * card goes through an activity-result launcher that opens CardPointeAddCardActivity and hands the
 * returned card number, expiration date and zip code to the presenter. Results of activities
 * started through startForResult reach the presenter through onActivityResult instead, and the
 * activity also supplies the injector for its fragments.
 */
package com.qualafen.pelteria.ui.settings.payments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.card.CreditCard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import paymentlist.PaymentAdapter;

import paymentitems.PaymentItems;

import dagger.android.AndroidInjection;

import dialogs.DialogUtils;

import dagger.android.support.HasSupportFragmentInjector;

import imageloading.ImageLoader;

import allalor.BaseActivity;

import order.OrderDetailView;
import order.OrderListView;

import javax.inject.Provider;

import java.util.List;

public class SettingsPaymentActivity extends BaseActivity implements HasSupportFragmentInjector, OrderListView {

    private TextView titleView;
    RecyclerView paymentList;
    private TextView emptyView;
    private Button editButton;
    private ImageButton backButton;
    private FloatingActionButton fab;

    /**
     * Returned from supportFragmentInjector so fragments hosted here can be injected.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    OrderDetailView presenter;
    Provider<PaymentItems.Factory> adapterProvider;
    ImageLoader paymentHelper;

    private PaymentAdapter adapter;
    /**
     * The delete confirmation currently shown, if any, closed again in onDeleteConfirmed and
     * onDestroy.
     */
    private MaterialDialog dialog;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    ActivityResultLauncher<Intent> addCardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onCardAdded(result));

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsPaymentActivity.class);
    }

    /**
     * Only RESULT_OK is handled; a cancelled add card screen leaves the presenter untouched, and
     * an extra missing from the intent is passed on as null.
     */
    private void onCardAdded(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = result.getData();
            String cardNumber = intent.getStringExtra("card_number");
            String cardExpirationDate = intent.getStringExtra("card_expiration_date");
            String zipCode = intent.getStringExtra("zip_code");
            presenter.showMessage(cardNumber, cardExpirationDate, zipCode);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_payments);
        AndroidInjection.inject(this);
        titleView = findViewById(R.id.tv_title);
        paymentList = findViewById(R.id.rv_payments);
        emptyView = findViewById(R.id.tv_empty_payments);
        editButton = findViewById(R.id.edit_btn);
        fab = findViewById(R.id.fab);
        backButton = findViewById(R.id.bt_back);
        // Needs adapterProvider, which the injection call above has just filled.
        adapter = new PaymentAdapter(this, adapterProvider);
        setupRecycler();
        // The presenter is first called only after the list and adapter are set up.
        presenter.showRetry();
        editButton.setOnClickListener(this::onAddCardClick);
        backButton.setOnClickListener(this::onBackClick);
        fab.setOnClickListener(this::onFabClick);
    }

    @Override
    protected void onDestroy() {
        DialogUtils.dismiss(dialog);
        presenter.showEmptyState();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are dropped, so the presenter only ever receives a non-null intent
        // here.
        if (data == null) {
            return;
        }
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first start.
        presenter.clearCart();
    }

    @Override
    public void startForResult(Intent intent) {
        // Request code 1 is the requestCode the presenter later sees in onActivityResult for these
        // launches.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showItems(List<CreditCard> items) {
        // Unlike the location screen, this leaves the add button's visibility as it is.
        adapter.setItems(items);
        paymentList.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showCount(int totalCount) {
        titleView.setText(totalCount);
    }

    @Override
    public void showAddCard() {
        // The result comes back through addCardLauncher's callback onCardAdded, not through
        // onActivityResult.
        addCardLauncher.launch(new Intent(this, CardPointeAddCardActivity.class));
    }

    private void setupRecycler() {
        paymentList.setLayoutManager(new WrapContentLinearLayoutManager(this, 1, false));
        paymentList.setAdapter(adapter);
        // Lets the pool keep up to 12 spare item views of view type 0 instead of RecyclerView's
        // default of 5, so fewer rows are inflated again while scrolling.
        paymentList.getRecycledViewPool().setMaxRecycledViews(0, 12);
    }

    @Override
    public void navigateToItem(long id) {
        // The new dialog replaces the field, which onDeleteConfirmed and onDestroy then close.
        dialog = new MaterialDialog.Builder(this)
                .title(R.string.really_payments)
                .positiveText(R.string.yes)
                .onPositive((d, w) -> onDeleteConfirmed(id, d, w))
                .negativeText(R.string.no)
                .content(R.string.delete_card_confirm_message)
                .cancelable(true)
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .negativeColor(ContextCompat.getColor(this, R.color.secondary))
                .show();
    }

    /**
     * The card id is given to the presenter first, then the dialog stored in the field is closed.
     */
    private void onDeleteConfirmed(long id, MaterialDialog dialog, DialogAction action) {
        presenter.navigateToOrder(id);
        this.dialog.dismiss();
    }

    private void onFabClick(View view) {
        presenter.onAddClick();
    }

    private void onBackClick(View view) {
        presenter.onBackPressed();
    }

    private void onAddCardClick(View view) {
        presenter.toggleEditing();
    }

    @Override
    public void showTitle(String message) {
        editButton.setText(message);
    }

    /**
     * The superclass finish runs first, then BaseActivity's afterFinish.
     */
    @Override
    public void finish() {
        super.finish();
        afterFinish();
    }
}
