package com.qualafen.pelteria.ui.forced_experiments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import allalor.BaseActivity;

import app.di.experiment.ExperimentItemSubcomponent;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjection;

import experiment.Experiment;
import experiments.ExperimentListAdapter;
import experiments.ExperimentsPresenter;
import experiments.ExperimentsView;

import java.util.List;

/**
 * Secret-settings screen listing every experiment with a spinner to force one of its variants.
 * Pulling to refresh drops all forced variants and shows the list again; the up arrow closes it.
 */
public class ForcedExperimentsActivity extends BaseActivity implements ExperimentsView {
    private SwipeRefreshLayout refreshLayout;
    private ExperimentListAdapter adapter;

    /**
     * Package-private so ForcedExperimentsActivityInjector can assign them; both are used in
     * onCreate.
     */
    ExperimentsPresenter presenter;
    ExperimentItemSubcomponent.Builder experimentItemBuilder;

    public static Intent createIntent(Context context) {
        return new Intent(context, ForcedExperimentsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forced_experiments);
        setTitle(R.string.lbl_bt_app_experiments);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        refreshLayout = findViewById(R.id.srl_experiments);
        RecyclerView experimentList = findViewById(R.id.rv_experiments);

        // The adapter is in place before loadExperiments, which calls showExperiments.
        adapter = new ExperimentListAdapter(this, experimentItemBuilder);
        experimentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        experimentList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(presenter::refreshExperiments);

        presenter.loadExperiments();
    }

    @Override
    public void showExperiments(List<Experiment> experiments) {
        adapter.setItems(experiments);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.dismiss();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
