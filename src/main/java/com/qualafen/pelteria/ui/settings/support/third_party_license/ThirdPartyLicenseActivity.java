/*
 * Shows a scrolling list of third-party library licenses under a toolbar with an up arrow.
 * onCreate injects dependencies, inflates the layout, binds the views, attaches an adapter with
 * vertical dividers, and then asks the presenter to load. The presenter replies through
 * showLicenses, which passes the list to the adapter, so the adapter has to exist before
 * presenter.load() runs.
 */
package com.qualafen.pelteria.ui.settings.support.third_party_license;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.settings.support.third_party_license.list.ThirdPartyLicensesAdapter;
import licenses.LicenseInfo;
import licenses.ThirdPartyLicensePresenter;
import licenses.ThirdPartyLicenseView;

import dagger.android.AndroidInjection;

import java.util.List;

public class ThirdPartyLicenseActivity extends AppCompatActivity implements ThirdPartyLicenseView {

    ThirdPartyLicensePresenter presenter;

    @BindView(R.id.appbar)
    Toolbar toolbar;

    @BindView(R.id.rv_libraries)
    RecyclerView recyclerView;

    private ThirdPartyLicensesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which is the order dagger-android asks of
        // activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_third_party_license);
        // ButterKnife.bind has to follow setContentView because it looks up the views by id in the
        // inflated layout. Until then toolbar and recyclerView are null.
        ButterKnife.bind(this);

        adapter = new ThirdPartyLicensesAdapter(this);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        setupToolbar();
        // Load is called last, so the adapter and toolbar are ready even if the presenter calls
        // showLicenses straight away.
        presenter.load();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.support_third_party_lice);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow, enabled in setupToolbar. It behaves like the back
        // button and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLicenses(List<LicenseInfo> licenses) {
        adapter.setItems(licenses);
    }
}
