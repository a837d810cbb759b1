/*
 * Adapts a list of Experiment models into rows that all use the item_experiment layout. Each new
 * row is cast to ExperimentItemLayout and injected through a subcomponent built for that row, and
 * binding passes the model through the view holder to the layout.
 */
package experiments;

import android.content.Context;
import android.view.View;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.forced_experiments.view.ExperimentItemLayout;

import adapter.BaseAdapter;
import experiment.Experiment;
import app.di.experiment.ExperimentItemSubcomponent;
import app.ui.list.BaseViewHolder;

public class ExperimentListAdapter extends BaseAdapter<Experiment, ExperimentListAdapter.ExperimentViewHolder> {

    /**
     * Builds one subcomponent per row layout, each time createViewHolder runs.
     */
    private final ExperimentItemSubcomponent.Builder layoutFactory;

    public ExperimentListAdapter(Context context, ExperimentItemSubcomponent.Builder layoutFactory) {
        super(context);
        this.layoutFactory = layoutFactory;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_experiment;
    }

    @Override
    public ExperimentViewHolder createViewHolder(View item, int viewType) {
        // Assumes the root of item_experiment is an ExperimentItemLayout; any other root throws
        // ClassCastException here.
        ExperimentItemLayout layout = (ExperimentItemLayout) item;
        // Injection runs once per created holder and before any bind, so the layout's dependencies
        // are ready when bindModel is called.
        layout.inject(layoutFactory.create(layout));
        return new ExperimentViewHolder(layout);
    }

    @Override
    protected void bindViewHolder(ExperimentViewHolder viewHolder, Experiment model, int position) {
        viewHolder.bind(model);
    }

    /**
     * Keeps the typed layout so bind can call bindModel without casting the item view again.
     */
    static class ExperimentViewHolder extends BaseViewHolder<Experiment> {
        private final ExperimentItemLayout layout;

        ExperimentViewHolder(ExperimentItemLayout layout) {
            super(layout);
            this.layout = layout;
        }

        public void bind(Experiment model) {
            layout.bindModel(model);
        }
    }
}
