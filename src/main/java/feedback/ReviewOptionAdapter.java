/*
 * Binds a list of UiReviewOption items to rows inflated from item_rate_option, where each row view
 * is a ReviewOptionLayout. When a holder is created, the row gets its own presenter from the
 * injected subcomponent builder. On bind, the holder hands the item to that layout through
 * setOption.
 */
package feedback;

import android.content.Context;
import android.view.View;

import adapters.BaseAdapter;
import app.ui.list.BaseViewHolder;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.views.ReviewOptionLayout;

import feedback2.ReviewOptionLayoutSubcomponent;

/**
 * Adapter used to show review options.
 *
 */
public class ReviewOptionAdapter
        extends BaseAdapter<UiReviewOption, ReviewOptionAdapter.ReviewOptionViewHolder> {

    /**
     * Builder for the subcomponent. create is called once per holder, so every row layout receives
     * a separate presenter instead of sharing one.
     */
    private final ReviewOptionLayoutSubcomponent.Builder optionPresenterFactory;

    public ReviewOptionAdapter(Context context, ReviewOptionLayoutSubcomponent.Builder factory) {
        super(context);
        optionPresenterFactory = factory;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rate_option;
    }

    @Override
    public ReviewOptionViewHolder createViewHolder(View itemView, int viewType) {
        // The cast needs the root view of item_rate_option to be a ReviewOptionLayout; any other
        // root fails here with a ClassCastException.
        ReviewOptionLayout optionLayout = (ReviewOptionLayout) itemView;
        optionLayout.inject(optionPresenterFactory.create(optionLayout));
        return new ReviewOptionViewHolder(optionLayout);
    }

    @Override
    protected void bindViewHolder(ReviewOptionViewHolder holder, UiReviewOption item, int position) {
        holder.bindOption(item);
    }

    /**
     * View holder for a single review option.
     *
     */
    public static class ReviewOptionViewHolder extends BaseViewHolder<UiReviewOption> {

        private final ReviewOptionLayout optionLayout;

        ReviewOptionViewHolder(ReviewOptionLayout optionLayout) {
            super(optionLayout);
            this.optionLayout = optionLayout;
        }

        protected void bindOption(UiReviewOption option) {
            optionLayout.setOption(option);
        }
    }
}
