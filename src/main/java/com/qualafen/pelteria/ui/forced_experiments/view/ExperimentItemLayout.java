/*
 * Card view that shows one experiment's name and a spinner of its variants, and leaves all
 * decisions to an injected presenter. The presenter must be injected before bindModel is called.
 * The view must have finished inflating before the presenter calls back into showExperiments,
 * because that is when the bound fields are filled. Spinner selections go back to the presenter as
 * positions, which index into the variants list it last passed in.
 */
package com.qualafen.pelteria.ui.forced_experiments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import app.di.experiment.ExperimentListView;
import app.di.experiment.ExperimentView;

import dagger.android.AndroidInjector;

import experiment.Experiment;
import experiment.Variant;

import java.util.List;

/**
 * Displays an experiment
 */
public class ExperimentItemLayout extends CardView implements ExperimentListView,
        AdapterView.OnItemSelectedListener {

    public ExperimentItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R.id.tv_experiment_name)
    TextView tvExperimentName;

    @BindView(R.id.sp_variants)
    Spinner spVariants;

    /**
     * Assigned from outside through ExperimentItemLayoutInjector.setPresenter; bindModel and
     * onItemSelected use it without a null check.
     */
    ExperimentView presenter;

    public void inject(AndroidInjector<ExperimentItemLayout> injector) {
        injector.inject(this);
    }

    public void bindModel(Experiment experiment) {
        presenter.showExperiment(experiment);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here, after the children are inflated, fills tvExperimentName and spVariants,
        // which showExperiments relies on.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is forwarded; it is an index into the variants list last given to
        // showExperiments.
        presenter.onItemSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }

    @Override
    public void showExperiments(String experimentName, List<Variant> variants, int
            currentSelection) {
        tvExperimentName.setText(experimentName);

        // ArrayAdapter shows each Variant through its toString in a single-line row.
        ArrayAdapter<Variant> dataAdapter = new ArrayAdapter<>(
                getContext(), android.R.layout.simple_list_item_1, variants);
        spVariants.setAdapter(dataAdapter);
        // currentSelection is an index into variants, so 0 preselects the first variant.
        spVariants.setSelection(currentSelection);

        spVariants.setOnItemSelectedListener(this);
    }
}
