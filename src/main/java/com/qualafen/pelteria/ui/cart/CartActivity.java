/*
 * Hosts the cart screen: a RecyclerView of delivery items and container sections fed through
 * CartAdapter, plus a footer for location, payment card and checkout. The activity is a passive
 * CartScreen: the CartView presenter decides what to show and calls its show, set and navigation
 * methods, while taps, back presses and results from other screens are passed back to it.
 * Dependencies arrive through AndroidInjection in onCreate, which then builds the adapter and
 * calls presenter.onViewCreated; every onResume reloads the cart and onDestroy detaches the
 * presenter.
 */
package com.qualafen.pelteria.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.cart.list.view.cart_container_view.CartContainerViewSubcomponent;
import com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity;
import com.qualafen.pelteria.ui.select_card.SelectCardDialogFragment;
import com.qualafen.pelteria.ui.select_location.SelectLocationDialogFragment;
import com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import app.password.validation.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.di.cart.CartAdapter;
import app.di.cart.CartScreen;
import app.di.cart.CartView;

import app.cart.item.DeliveryItemViewSubcomponent;

import app.pricing.DeliveryPricingItem;
import app.pricing.PickerOption;
import app.pricing.PickerSection;

import imageloading.ImageLoader;

import javax.inject.Provider;

import allalor.BaseActivity;

import app.card.CreditCard;

import location.UiLocation;

import screen.ScreenConfig;

public class CartActivity extends BaseActivity implements CartScreen, HasSupportFragmentInjector {

    /**
     * These four fields are filled by AndroidInjection.inject in onCreate, so none of them may be
     * used before that call.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    CartView presenter;
    Provider<DeliveryItemViewSubcomponent.CartContainerFactory> itemInjectorBuilderProvider;
    Provider<CartContainerViewSubcomponent.CartContainerViewSubcomponentBuilder> containerInjectorBuilderProvider;

    ImageLoader imageLoader;

    @BindView(R.id.cart_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.subtitle_time)
    TextView subtitleTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_card_select)
    RelativeLayout cardSelect;
    @BindView(R.id.bt_checkout)
    Button btCheckout;
    @BindView(R.id.card_text)
    TextView cardText;
    @BindView(R.id.open_menu_arrow_card)
    ImageButton openMenuArrowCard;
    @BindView(R.id.cart_footer)
    LinearLayout cartFooter;
    @BindView(R.id.cart_location_text)
    TextView cartLocationText;
    @BindView(R.id.open_menu_arrow_location)
    ImageButton openMenuArrowLocation;
    @BindView(R.id.location_saya_rela)
    RelativeLayout footerLocation;
    @BindView(R.id.vertical_separator)
    View footerSeparator;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.cart_empty_text)
    TextView cartEmptyText;
    @BindView(R.id.card_image)
    ImageView cardImage;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.bt_close)
    ImageButton close;

    /**
     * Fragment tags for the two dialogs; each is the canonical class name with a suffix appended.
     */
    private static final String SELECT_LOCATION_TAG = CartActivity.class.getCanonicalName() + "selectLocation";
    private static final String SELECT_CARD_TAG = CartActivity.class.getCanonicalName() + "selectCard";
    private CartAdapter adapter;
    private DividerItemDecoration dividerItemDecoration;
    /**
     * Taken once when the activity object is built, and used to show both dialogs.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Registered as a field initialiser, which meets the AndroidX rule that result launchers be
     * registered before the activity starts.
     */
    ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onAddCardResult);

    // Hands the card details entered on the add-card screen to the presenter.
    private void onAddCardResult(ActivityResult result) {
        // Any result code other than RESULT_OK, such as a cancel, is dropped and the presenter
        // hears nothing.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            // The three values are read by extra key and passed on as given; a missing key gives
            // null.
            String cardNumber = data.getStringExtra("card_number");
            String cardExpiration = data.getStringExtra("card_expiration_date");
            String zipCode = data.getStringExtra("zip_code");

            presenter.onCardAdded(cardNumber, cardExpiration, zipCode);
        }
    }

    private void addDivider() {
        // The decoration is created once and kept, so later calls reuse the same object.
        if (dividerItemDecoration == null) {
            dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.cart_divider));
        }
        // Removing before adding keeps exactly one copy attached; adding the same decoration twice
        // would draw each divider twice.
        recyclerView.removeItemDecoration(dividerItemDecoration);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public static Intent createIntent(Context context){
        return new Intent(context, CartActivity.class);
    }

    private void removeDivider() {
        // Only addContainerItem calls this; the divider comes back with the next
        // showDeliveryItems.
        recyclerView.removeItemDecoration(dividerItemDecoration);
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Uses the adapter field, so onCreate builds the adapter before calling this.
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        title.setText(R.string.cart);
        setSupportActionBar(toolbar);
        // The toolbar's own title is turned off because the separate title view shows the cart
        // heading set above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void addContainerItem(PickerSection item){
        // Inserting a container section removes the list divider, which returns only with the next
        // showDeliveryItems.
        removeDivider();
        adapter.insertContainerItem(item);
    }

    @Override
    public void refreshContainerItem(PickerSection item){
        adapter.refreshContainerItem(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void showPricing(DeliveryPricingItem item) {
        // The adapter's pricing row is swapped for the new one before the commission line is
        // updated.
        adapter.replacePricingItem(item);
        String commission = item.getTotalCommission();
        // An empty commission hides the commission line instead of showing blank text.
        if (StringUtils.isEmpty(commission)) {
            tvCommission.setVisibility(View.GONE);
        } else {
            tvCommission.setText(commission);
            tvCommission.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEditItem(long eventId, long itemId, long vendorId, long menuItemId, String menuItemName, List<Long> optionIds,
                                    List<Long> sideOptionIds, String subtraction){
        // Request code 20 comes back through onActivityResult to presenter.handleActivityResult,
        // provided the result carries data.
        startActivityForResult(DeliveryMenuItemActivity.createUpdateIntent(this, itemId, eventId, vendorId, menuItemId, menuItemName, optionIds, sideOptionIds, subtraction), 20);
    }

    @Override
    public void showLocation(String label, boolean canChangeLocation){
        cartLocationText.setText(label);
        // The arrow only appears when the location can be changed; the label is shown either way.
        openMenuArrowLocation.setVisibility(canChangeLocation ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSelectedCard(CreditCard creditCard) {
        // A null card means none is chosen: the new-card icon and the add-payment text are shown
        // and the arrow is hidden.
        boolean hasCard = creditCard != null;

        imageLoader.loadResource(
                hasCard ? creditCard.getImageResIdValue() : R.drawable.ic_new_card,
                cardImage
        );
        cardText.setText(hasCard ? getString(R.string.credit_card_info, creditCard.getNameValue(), creditCard.getLastFourValue())
                : getString(R.string.add_payment));
        openMenuArrowCard.setVisibility(hasCard ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeliveryItems(List<PickerOption> list) {
        addDivider();
        adapter.setItems(list);
        // Each new list starts scrolled to the top.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Only these four controls change; the system back button still reaches
        // presenter.onBackClicked through onBackPressed.
        cardSelect.setEnabled(enabled);
        btCheckout.setEnabled(enabled);
        footerLocation.setEnabled(enabled);
        close.setEnabled(enabled);
    }

    /**
     * Shown as a long Snackbar on root, with the name filled into the item_removed string.
     */
    @Override
    public void showItemRemoved(String itemName) {
        Snackbar.make(root, getString(R.string.item_removed, itemName), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showEventTitle(String title) {
        subtitleTime.setText(title);
    }

    @Override
    public void showCartUpdated() {
        // Finishing after starting the home screen keeps the cart from staying under it on the
        // back stack.
        startActivity(HomeNavigationActivity.createCartUpdatedIntent(this));
        finish();
    }

    @Override
    public void showLocationSelector(ArrayList<UiLocation> locations, long eventId, boolean isMulti) {
        SelectLocationDialogFragment.newInstance(locations, eventId, isMulti).show(fragmentManager,
                                                                                   SELECT_LOCATION_TAG);
    }

    @Override
    public void showCartLayout() {
        // Undoes the visibility changes of showEmptyCartLayout, but not its checkout button text
        // or hidden commission, which showCheckoutTotal and showPricing set.
        cartEmptyText.setVisibility(View.GONE);
        cartFooter.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEventDetailsVisible(boolean visible) {
        footerLocation.setVisibility(visible ? View.VISIBLE : View.GONE);
        footerSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);

        subtitleTime.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCardSelector(ArrayList<CreditCard> creditCards) {
        SelectCardDialogFragment
                .newInstance(creditCards)
                .show(fragmentManager, SELECT_CARD_TAG);
    }

    @Override
    public void showEmptyCartLayout() {
        tvCommission.setVisibility(View.GONE);
        cartEmptyText.setVisibility(View.VISIBLE);
        cartFooter.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the list keeps its place in the layout while the cart is
        // empty.
        recyclerView.setVisibility(View.INVISIBLE);
        btCheckout.setText(getString(R.string.order_my_next_meal_cart));
    }

    @Override
    public void openAddCard() {
        activityResultLauncher.launch(new Intent(this, CardPointeAddCardActivity.class));
    }

    @Override
    public void goBack() {
        // Calls the base back handling directly, because this class's onBackPressed only forwards
        // to the presenter and would just ask it again.
        super.onBackPressed();
    }

    @Override
    public void startForResult(Intent intent) {
        // Results for request code 1 also reach the presenter through onActivityResult when they
        // carry data.
        startActivityForResult(intent, 1);
    }

    @Override
    public void close() {
        startActivity(HomeNavigationActivity.Companion.newIntent(this));
        applyExitTransition();
        finish();
    }

    @Override
    public void showCheckoutScreen() {
        startActivity(HomeNavigationActivity.createCheckoutIntent(this));
        finish();
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    /**
     * A null total keeps the current button text, but the button is still made visible.
     */
    @Override
    public void showCheckoutTotal(String total) {
        if(total != null) {
            btCheckout.setText(getString(R.string.checkout_with_price, total));
        }
        btCheckout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCheckoutEnabled(boolean bool) {
        btCheckout.setEnabled(bool);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with no data Intent stop here, so a cancel without data never reaches the
        // presenter; super still runs first for every result.
        if(data == null) return;

        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is routed to the presenter instead of finishing directly. The presenter can close the
     * screen later through goBack or close.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackClicked();
    }

    @OnClick(R.id.bt_checkout)
    public void onCheckoutClicked() {
        presenter.checkout();
    }

    @OnClick(R.id.bt_close)
    public void onCloseButtonClicked() {
        // The close button takes the same path as back, so both go through
        // presenter.onBackClicked.
        presenter.onBackClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before the adapter is built, since the adapter takes objects from the
        // two injected builder providers.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_cart);
        // Views are bound right after the layout is set, because the toolbar and list setup below
        // need them.
        ButterKnife.bind(this);

        adapter = new CartAdapter(this, itemInjectorBuilderProvider.get(), containerInjectorBuilderProvider.get());
        setupToolbar();
        setupRecyclerView();
        // Called last, so the presenter finds bound views and a ready adapter when it calls back.
        presenter.onViewCreated();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.location_saya_rela)
    public void onFooterLocationClicked() {
        presenter.onLocationClicked();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is reloaded on every resume, including returns from the edit, add-card and
        // other screens started from here.
        presenter.reloadCart();
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.stay_still);
    }

    @OnClick(R.id.rl_card_select)
    public void onSelectCardClicked() {
        presenter.onSelectCardClicked();
    }

    protected ScreenConfig createScreenConfig() {
        return ScreenConfig.create(this, false);
    }
}
