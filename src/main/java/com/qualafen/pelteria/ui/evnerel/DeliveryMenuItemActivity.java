/*
 * Lets the user configure one menu item (options, option groups, a subtraction note and a
 * quantity) and then add it to the cart or save changes to an existing cart item. createIntent
 * starts the screen for a new item, and createUpdateIntent starts it for an edit, with the item
 * id, the preselected options and side options, the note and an update flag. onCreate injects
 * dependencies, binds views, sets up the option list and hands the intent extras to
 * presenter.restoreState. After that, the DeliveryMenuItemOptionsListView overrides update the
 * screen, and clicks and list callbacks forward to the presenter. The confirmation dialog and the
 * dialog fragment are kept in fields so they can be dismissed when state is saved and when the
 * screen is destroyed.
 */
package com.qualafen.pelteria.ui.evnerel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager.widget.ViewPager;

import app.evnerel.DeliveryMenuItemOptionsListView;
import app.evnerel.DeliveryMenuItemOptionsView;
import app.imageslider.ImageSliderPagerAdapter;
import app.order.model.MenuItem2;
import app.order.model.OptionItem;
import app.order.model.OrderItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.cart.CartActivity;
import com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment;
import com.qualafen.pelteria.ui.evnerel.list.MenuItemAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import allalor.BaseActivity;
import ids.Identifier;
import imagepage.ImagePageSubcomponent;
import itemclick.ItemClickTouchListener;
import app.ui.decoration.DividerItemDecoration;
import dialogs.DialogUtils;
import dagger.android.AndroidInjection;
import screen.ScreenConfig;

public class DeliveryMenuItemActivity extends BaseActivity implements DeliveryMenuItemOptionsListView,
        HasSupportFragmentInjector, MenuItemAdapter.SubtractionsListener, MenuItemAdapter.OptionListener,
        ItemClickTouchListener.OnItemClickListener {

    /**
     * Extra keys are prefixed with the canonical class name to keep them unique among intent
     * extras.
     */
    public static final String EXTRA_EVENT_ID = DeliveryMenuItemActivity.class.getCanonicalName() + ".eventId";
    public static final String EXTRA_VENDOR_ID = DeliveryMenuItemActivity.class.getCanonicalName() + ".vendorId";
    public static final String EXTRA_ACCOUNT_ID = DeliveryMenuItemActivity.class.getCanonicalName() + ".accountId";
    public static final String EXTRA_ITEM_ID = DeliveryMenuItemActivity.class.getCanonicalName() + ".itemId";
    public static final String EXTRA_MENU_ITEM_ID = DeliveryMenuItemActivity.class.getCanonicalName() + ".menuItemId";
    public static final String EXTRA_MENU_ITEM_NAME = DeliveryMenuItemActivity.class.getCanonicalName() + ".menuItemName";

    private static final String DIALOG_TAG = DeliveryMenuItemOptionsDialogFragment.class.getCanonicalName() + ".TAG";

    /**
     * Only createUpdateIntent sets these four extras. On a new-item intent they are absent.
     */
    public static final String EXTRA_IS_UPDATE = DeliveryMenuItemActivity.class.getCanonicalName() + ".isUpdate";
    public static final String EXTRA_OPTIONS = DeliveryMenuItemActivity.class.getCanonicalName() + ".options";
    public static final String EXTRA_SIDE_OPTIONS = DeliveryMenuItemActivity.class.getCanonicalName() + ".side_options";
    public static final String EXTRA_SUBTRACTION = DeliveryMenuItemActivity.class.getCanonicalName() + ".subtraction";

    @BindView(R.id.addToCartArea)
    ConstraintLayout addToCartArea;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.image_slider)
    ViewPager imageSlider;

    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;

    @BindView(R.id.fab_add_to_cart)
    FloatingActionButton fabAddToCart;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btCartAction)
    Button addToCart;

    @BindView(R.id.ibDecrement)
    ImageButton decrementQuantity;

    @BindView(R.id.tvQuantity)
    TextView quantity;

    /**
     * Set through DeliveryMenuItemActivityInjector before onCreate uses it.
     */
    DeliveryMenuItemOptionsView presenter;

    /**
     * Returned from supportFragmentInjector so fragments hosted by this activity can be injected.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Passed to ImageSliderPagerAdapter in onCreate.
     */
    javax.inject.Provider<ImagePageSubcomponent.Builder> itemProvider;

    private MenuItemAdapter adapter;
    /**
     * Holds the current confirmation dialog so a new one can replace it and onDestroy can dismiss
     * it.
     */
    private MaterialDialog dialog;
    /**
     * Dismissed through DialogUtils before state is saved and in onDestroy.
     */
    private androidx.fragment.app.DialogFragment dialogFragment;
    private ImageSliderPagerAdapter imageSliderAdapter;

    private void dismissDialogFragment() {
        DialogUtils.dismissFragment(dialogFragment);
    }

    public static Intent createIntent(Context context,
                                      long eventId,
                                      long vendorId,
                                      long menuItemId,
                                      String menuItemName,
                                      long accountId) {

        // New-item intent. It includes the account id, which the update intent does not carry, and
        // sets no update flag or preselections.
        return new Intent(context, DeliveryMenuItemActivity.class)
                .putExtra(DeliveryMenuItemActivity.EXTRA_EVENT_ID, eventId)
                .putExtra(DeliveryMenuItemActivity.EXTRA_ACCOUNT_ID, accountId)
                .putExtra(DeliveryMenuItemActivity.EXTRA_VENDOR_ID, vendorId)
                .putExtra(DeliveryMenuItemActivity.EXTRA_MENU_ITEM_ID, menuItemId)
                .putExtra(DeliveryMenuItemActivity.EXTRA_MENU_ITEM_NAME, menuItemName);
    }

    public static Intent createUpdateIntent(Context context,
                                            long itemId,
                                            long eventId,
                                            long vendorId,
                                            long menuItemId,
                                            String menuItemName,
                                            List<Long> optionsList,
                                            List<Long> sideOptionsList,
                                            String subtraction) {

        // The two option lists are cast to ArrayList for putExtra, so callers must pass ArrayList
        // instances or a ClassCastException is thrown here.
        return new Intent(context, DeliveryMenuItemActivity.class)
                .putExtra(DeliveryMenuItemActivity.EXTRA_EVENT_ID, eventId)
                .putExtra(DeliveryMenuItemActivity.EXTRA_VENDOR_ID, vendorId)
                .putExtra(DeliveryMenuItemActivity.EXTRA_ITEM_ID, itemId)
                .putExtra(DeliveryMenuItemActivity.EXTRA_MENU_ITEM_ID, menuItemId)
                .putExtra(DeliveryMenuItemActivity.EXTRA_MENU_ITEM_NAME, menuItemName)
                .putExtra(DeliveryMenuItemActivity.EXTRA_IS_UPDATE, true)
                .putExtra(EXTRA_OPTIONS, (ArrayList<Long>) optionsList)
                .putExtra(EXTRA_SIDE_OPTIONS, (ArrayList<Long>) sideOptionsList)
                .putExtra(EXTRA_SUBTRACTION, subtraction);
    }

    /**
     * Both the btCartAction button and the FAB end up in presenter.addToCart.
     */
    private void onAddToCartClick(View v) {
        presenter.addToCart();
    }

    private void onContinueShoppingClick(MaterialDialog dialog, DialogAction which) {
        presenter.continueShopping();
    }

    private void onCheckoutClick(MaterialDialog dialog, DialogAction which) {
        presenter.goToCheckout();
    }

    @Override
    public void showAddToCartIcon() {
        fabAddToCart.setImageResource(R.drawable.ic_add_cart);
    }

    @Override
    public void scrollToOption(int position) {

    }

    @Override
    public void showSaveIcon() {
        fabAddToCart.setImageResource(R.drawable.save_icon);
    }

    @Override
    public void onOptionSelected(OptionItem optionItem) {
        presenter.toggleOption(optionItem);
    }

    @Override
    public void disableAddToCart() {
        fabAddToCart.setEnabled(false);
    }

    @Override
    public void showOptionsEmpty() {

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void showAddedToCartDialog(String name, boolean isLast) {

        // Only the last add of a batch shows the confirmation dialog; earlier ones return without
        // any UI change.
        if (!isLast) {
            return;
        }

        // Dismisses any previous confirmation dialog so dialogs never stack.
        DialogUtils.dismiss(dialog);

        // Inside the lambdas below, the parameter named dialog hides the field of the same name.
        // cancelable(false) means the user must pick "continue shopping" (positive) or "checkout"
        // (negative).
        final DeliveryMenuItemActivity activity = this;

        dialog = new MaterialDialog.Builder(activity).title(R.string.success_title).content(getString(R.string.item_successfully_added_to_cart, name))
                .positiveText(R.string.continue_shopping)
                .positiveColor(ContextCompat.getColor(activity, R.color.pelteria_text_blue))
                .negativeText(R.string.checkout).negativeColor(ContextCompat.getColor(activity, R.color.pelteria_text_blue))
                .onPositive((dialog, which) -> activity.onContinueShoppingClick(dialog, which))
                .onNegative((dialog, which) -> activity.onCheckoutClick(dialog, which))
                .cancelable(false)
                .show();
    }

    @Override
    public void onOptionsReady() {
        // Uses the overridden finish, so the exit transition is also applied here.
        finish();
    }

    @Override
    public void enableAddToCart() {
        fabAddToCart.setEnabled(true);
    }


    @Override
    public void showTitle(String message) {
        toolbar.setTitle(message);
    }

    @OnClick(R.id.ibDecrement)
    public void decrementQuantity() {
        presenter.decrementQuantity();
    }

    @Override
    public void submitOptions(List<MenuItem2> menuItems, DiffUtil.DiffResult diffResult) {
        // The adapter must hold the new list before the diff is dispatched, so that the notified
        // positions refer to the new items. The DiffResult has to have been computed between the
        // previous list and menuItems.
        adapter.setItems(menuItems);
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void finish() {
        // Overriding finish applies the exit transition on every path that closes this screen.
        super.finish();
        applyExitTransition();
    }

    @Override
    public void openHome() {
        // Opens the home screen, then closes this one.
        startActivity(HomeNavigationActivity.Companion.createIntent(this));
        applyExitTransition();
        finish();
    }

    @OnClick(R.id.ibIncrement)
    public void incrementQuantity() {
        presenter.incrementQuantity();
    }

    @Override
    public void onOptionGroupSelected(OrderItem optionItem) {
        presenter.toggleOptionGroup(optionItem);
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setEditMode(boolean isEdit) {
        // Edit mode shows only the FAB. Otherwise the FAB is hidden and the add-to-cart area is
        // shown.
        if (isEdit) {
            fabAddToCart.setVisibility(View.VISIBLE);
            addToCartArea.setVisibility(View.GONE);
        } else {
            fabAddToCart.setVisibility(View.GONE);
            addToCartArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openCart() {
        startActivity(CartActivity.createIntent(this));
    }

    protected ScreenConfig createScreenConfig() {
        return ScreenConfig.create(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_item);
        ButterKnife.bind(this);

        // The activity is passed for each constructor argument, since it implements both
        // MenuItemAdapter listener interfaces.
        adapter = new MenuItemAdapter(this,
                this,
                this);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(getResources());
        recyclerView.addItemDecoration(divider);

        // Taps on list rows are delivered to onItemClick.
        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(this, this));

        // Runs before the image slider adapter exists, so any showToppings call made during
        // restore is dropped by that method's null check.
        presenter.restoreState(getIntent().getExtras());

        imageSliderAdapter = new ImageSliderPagerAdapter(this, itemProvider);
        imageSlider.setAdapter(imageSliderAdapter);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it.
        // The Up arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final DeliveryMenuItemActivity activity = this;

        // btCartAction is wired by hand here, not through the ButterKnife binding.
        addToCart.setOnClickListener(v -> activity.onAddToCartClick(v));
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, then both dialogs are dismissed so no dialog window
        // outlives the activity.
        presenter.dismiss();
        DialogUtils.dismiss(dialog);
        DialogUtils.dismissFragment(dialogFragment);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it behaves exactly like the Back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Dismissed before the state is saved, so the fragment manager does not record it or
        // recreate it later.
        dismissDialogFragment();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void showToppings(List<Identifier> list) {
        // If this is called before onCreate creates the slider adapter, the list is ignored.
        if (imageSliderAdapter != null) {
            imageSliderAdapter.setItems(list);
            // Called after setItems so the indicator matches the new number of pages.
            indicator.setupWithViewPager(imageSlider);
        }
    }

    @OnClick(R.id.fab_add_to_cart)
    public void updateCartItem() {
        // Makes the same presenter call as the add-to-cart button.
        presenter.addToCart();
    }

    @Override
    public void onSubtractionsChanged(CharSequence subtraction) {
        // The subtractions text from the list becomes the item's note.
        presenter.setNote(subtraction);
    }

    @Override
    public void showQuantity(int quantity) {
        // String.valueOf is required, because setText(int) would treat the number as a string
        // resource id.
        this.quantity.setText(String.valueOf(quantity));
    }
}
