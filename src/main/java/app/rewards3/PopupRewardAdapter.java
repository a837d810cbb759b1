/*
 * Lists TimedRecord items as popup reward rows on top of BaseAdapter. Every row uses the
 * item_popup_reward layout, is inflated as a PopupRewardView, injected through its own component
 * and wrapped in a PopupRewardViewHolder that hands each bound record to the view's setRecord.
 */
package app.rewards3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view.PopupRewardView;

import adapter.BaseAdapter;
import app.model.timing.TimedRecord;
import javax.inject.Provider;
import di.module.PopupRewardComponent;
import app.ui.list.BaseViewHolder;

public class PopupRewardAdapter extends BaseAdapter<TimedRecord, BaseViewHolder<TimedRecord>> {

    private final Provider<PopupRewardComponent.Builder> componentBuilderProvider;

    public PopupRewardAdapter(final Context context, final Provider<PopupRewardComponent.Builder> componentBuilderProvider) {
        super(context);
        this.componentBuilderProvider = componentBuilderProvider;
    }

    @Override
    public int getLayoutId(final int viewType) {
        // viewType is ignored, so a single layout serves all positions.
        return R.layout.item_popup_reward;
    }

    @Override
    public BaseViewHolder<TimedRecord> createItemViewHolder(final View view, final int viewType) {
        return new PopupRewardViewHolder(view);
    }

    /**
     * The cast to PopupRewardViewHolder holds because createItemViewHolder produces only that
     * type.
     */
    @Override
    protected void bindViewHolder(final BaseViewHolder<TimedRecord> holder, final TimedRecord item, final int position) {
        ((PopupRewardViewHolder) holder).bindItem(item);
    }

    /**
     * Replaces the base creation step so each inflated row is injected before it is wrapped. Every
     * row gets a fresh builder from componentBuilderProvider.
     */
    @Override
    public BaseViewHolder<TimedRecord> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater inherited from BaseAdapter; the cast throws ClassCastException if the
        // layout's root is not a PopupRewardView.
        final PopupRewardView view = (PopupRewardView) inflater.inflate(getLayoutId(viewType), parent, false);
        view.inject(componentBuilderProvider.get().create(view));
        return createItemViewHolder(view, viewType);
    }

    static class PopupRewardViewHolder extends BaseViewHolder<TimedRecord> {

        /**
         * A typed reference is kept so binding calls setRecord without casting each time.
         */
        private final PopupRewardView view;

        PopupRewardViewHolder(View view) {
            super(view);
            this.view = (PopupRewardView) view;
        }

        protected void bindItem(final TimedRecord item) {
            view.setRecord(item);
        }
    }

}
