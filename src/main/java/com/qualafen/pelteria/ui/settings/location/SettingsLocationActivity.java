/*
 * Settings screen that lists saved locations and lets the user add or remove one, with an injected
 * presenter deciding what to show. onCreate binds the views, builds the list adapter from the
 * injected provider and only then calls presenter.start, so the list and its adapter exist before
 * any LocationView callback can touch them. Clicks on the edit, add and back buttons are passed to
 * the presenter, and the activity reacts through the LocationView methods, such as asking for
 * confirmation before a location is removed by id. onDestroy closes any open dialog and
 * unregisters the presenter.
 */
package com.qualafen.pelteria.ui.settings.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.location.LocationPresenter;
import app.location.LocationView;
import dialogs.DialogUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.ui.search.SearchActivity;

import dagger.android.AndroidInjection;

import locationitems.LocationItems;

import model.LocationItem;

import allalor.BaseActivity;

import locationlist.LocationAdapter;

import javax.inject.Provider;

import java.util.List;

public class SettingsLocationActivity extends BaseActivity implements LocationView {

    private ImageButton backButton;
    private TextView titleView;
    private RecyclerView locationList;
    private Button editButton;
    private TextView emptyView;
    private ConstraintLayout rootLayout;
    private FloatingActionButton fab;

    /**
     * Package-private so SettingsLocationInjector in the same package can assign it; it is read in
     * onCreate right after injection.
     */
    LocationPresenter presenter;

    /**
     * Passed to the adapter, so it must already be set when onCreate builds the adapter.
     */
    Provider<LocationItems.Factory> adapterProvider;

    private LocationAdapter adapter;

    /**
     * The confirmation dialog currently shown, if any, kept so it can be closed before a new one
     * opens and when the activity is destroyed.
     */
    private MaterialDialog dialog;

    /**
     * Builds an explicit intent for this screen; no extras are needed.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsLocationActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so presenter and adapterProvider are filled before the rest of
        // onCreate reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_locations);
        titleView = findViewById(R.id.tv_title);
        locationList = findViewById(R.id.location_list);
        editButton = findViewById(R.id.edit_btn);
        emptyView = findViewById(R.id.tv_empty_locations);
        fab = findViewById(R.id.fab);
        rootLayout = findViewById(R.id.root_layout);
        backButton = findViewById(R.id.bt_back);
        // The adapter is built before setupRecycler, which attaches it to the list.
        adapter = new LocationAdapter(this, adapterProvider);
        setupRecycler();
        // Called only after the views and adapter are ready, since showLocations writes to both.
        presenter.start();
        editButton.setOnClickListener(this::onEditClick);
        fab.setOnClickListener(this::onFabClick);
        backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onDestroy() {
        // Closes a confirmation still on screen so it does not outlive the activity.
        DialogUtils.dismiss(dialog);
        // Unregistered before the superclass teardown, while the views are still in place.
        presenter.unregister();
        super.onDestroy();
    }

    @Override
    public void showEmptyState() {
        // The add button stays visible so a first location can be added, while the edit button is
        // hidden because there is nothing to edit.
        fab.setVisibility(View.VISIBLE);
        locationList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.GONE);
    }

    @Override
    public void showAddLocation() {
        startActivity(SearchActivity.newIntent(this));
    }

    @Override
    public void setActionLabel(String text) {
        editButton.setText(text);
    }

    @Override
    public void showLocations(List<LocationItem> locations) {
        // Mirror of showEmptyState: the list and edit button are shown and the empty text is
        // hidden, after the adapter has been given the new items.
        fab.setVisibility(View.VISIBLE);
        adapter.setItems(locations);
        locationList.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
    }

    private void setupRecycler() {
        locationList.setLayoutManager(new WrapContentLinearLayoutManager(this, 1, false));
        locationList.setAdapter(adapter);
    }

    @Override
    public void showLocationDetails(long id) {
        // Any earlier dialog is closed first, so at most one confirmation is open and the field
        // always refers to the one on screen.
        DialogUtils.dismiss(dialog);
        dialog = new MaterialDialog.Builder(this)
                .title(R.string.really_payments)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .content(R.string.unenroll_confirm)
                .cancelable(true)
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .negativeColor(ContextCompat.getColor(this, R.color.secondary))
                .onPositive((d, w) -> onUnenrollConfirmed(id, d, w))
                .onNegative((d, w) -> onDialogCancelled(d, w))
                .show();
    }

    /**
     * Only the positive button removes the location, and it does so before closing the dialog; the
     * negative button just closes it.
     */
    private void onUnenrollConfirmed(long id, MaterialDialog d, DialogAction action) {
        presenter.removeLocation(id);
        d.dismiss();
    }

    private static void onDialogCancelled(MaterialDialog d, DialogAction action) {
        d.dismiss();
    }

    /**
     * The back button does not finish the activity itself; closing is left to the presenter.
     */
    private void onBackClick(View view) {
        presenter.close();
    }

    private void onFabClick(View view) {
        presenter.onAddClick();
    }

    private void onEditClick(View view) {
        presenter.toggleEditing();
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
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
