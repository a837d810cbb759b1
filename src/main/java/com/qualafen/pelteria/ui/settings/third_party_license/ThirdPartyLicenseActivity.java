/*
 * Shows a vertical list of third-party library licenses under a toolbar with an up arrow. onCreate
 * injects the presenter, builds the RecyclerView with its adapter and divider, sets up the toolbar
 * and then asks the presenter to load. The presenter hands the entries back through showLicenses,
 * and the adapter renders them. The up arrow and finish together close the screen with a slide to
 * the right.
 */
package com.qualafen.pelteria.ui.settings.third_party_license;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import allalor.BaseActivity;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;

import dagger.android.AndroidInjection;

import com.qualafen.pelteria.ui.settings.third_party_license.list.ThirdPartyLicensesAdapter;
import licenses.LicenseInfo;
import licenses.ThirdPartyLicensePresenter;
import licenses.ThirdPartyLicenseView;

import java.util.List;

public class ThirdPartyLicenseActivity extends BaseActivity implements ThirdPartyLicenseView {
    RecyclerView libraryList;
    private ThirdPartyLicensesAdapter adapter;
    Toolbar toolbar;

    public static Intent createIntent(Context context) {
        return new Intent(context, ThirdPartyLicenseActivity.class);
    }

    /**
     * Set by ThirdPartyLicenseInjector.injectPresenter during AndroidInjection.inject. The load
     * call at the end of onCreate depends on it.
     */
    ThirdPartyLicensePresenter presenter;

    /**
     * Must run after toolbar is looked up, because getSupportActionBar returns the toolbar only
     * once setSupportActionBar has been called.
     */
    private void setupToolbar() {
        toolbar.setTitle(R.string.support_third_party_lice);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showLicenses(List<LicenseInfo> licenseItems) {
        adapter.setItems(licenseItems);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default close animation with a slide out to the right.
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_leave_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_third_party_license);

        toolbar = findViewById(R.id.appbar);
        libraryList = findViewById(R.id.rv_libraries);

        // The adapter is attached before presenter.load, so showLicenses always has an adapter to
        // fill.
        adapter = new ThirdPartyLicensesAdapter(this);
        libraryList.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        libraryList.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                libraryList.getContext(), DividerItemDecoration.VERTICAL);
        libraryList.addItemDecoration(dividerItemDecoration);

        setupToolbar();
        presenter.load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow arrives as android.R.id.home. It is routed to onBackPressed so it
        // closes the screen the same way the system back key does. Other items go to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
