/*
 * Adapter for the signup location search list, which holds two kinds of rows: type 0 is a signup
 * location and type 1 is the missing-location row. The item's getItemType value chooses the
 * layout, the view holder class and the cast used in bind, so the three switches must stay in
 * step. Each holder hands its row layout to the matching listener once, when the holder is
 * created, not on every bind.
 */
package app.search.signup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;
import com.qualafen.pelteria.ui.search.view.missing_location.MissingLocationLayout;
import com.qualafen.pelteria.ui.search.view.signup_location.SignupLocationLayout;

import app.ui.list.BaseViewHolder;
import listitem.DefaultListItem;
import listitem.ListItem;
import missinglocation.MissingLocationListener;
import signuplocation.SignupListener;
import adapter.BaseAdapter;

public class SearchLocationAdapter extends BaseAdapter<ListItem, BaseViewHolder<? extends ListItem>> {

    private final SignupListener signupListener;
    private final MissingLocationListener missingLocationListener;

    public SearchLocationAdapter(Context context, SignupListener signupListener, MissingLocationListener missingLocationListener) {
        super(context);
        this.signupListener = signupListener;
        this.missingLocationListener = missingLocationListener;
    }

    @Override
    public int getItemViewType(int position) {
        // items comes from BaseAdapter; the item itself reports its view type.
        return items.get(position).getItemType();
    }

    // View type 0 is a signup location, 1 the missing location item
    @Override
    public int getLayoutId(int viewType) {
        // Any other type throws IllegalStateException, so a new item type needs a case here, in
        // createViewHolder and in bindViewHolder.
        switch (viewType) {
            case 0:
                return R.layout.item_signup_account;
            case 1:
                return R.layout.item_dont_see_account;
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    @Override
    public BaseViewHolder<? extends ListItem> createViewHolder(View view, int viewType) {
        // The listener is attached in the holder constructor, so a holder that is reused for
        // another item keeps its attachment.
        switch (viewType) {
            case 0:
                return new SignupLocationViewHolder(view, signupListener);
            case 1:
                return new MissingLocationViewHolder(view, missingLocationListener);
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    /**
     * The casts assume the holder was created for the same item type; a mismatch throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void bindViewHolder(BaseViewHolder<? extends ListItem> holder, ListItem item, int position) {
        switch (item.getItemType()) {
            case 0:
                ((SignupLocationViewHolder) holder).bind((UiSignupLocation) item);
                break;
            case 1:
                ((MissingLocationViewHolder) holder).bind((DefaultListItem) item);
                break;
            default:
                throw new IllegalStateException("unknown view type");
        }
    }

    static class SignupLocationViewHolder extends BaseViewHolder<UiSignupLocation> {

        private SignupLocationLayout layout;

        SignupLocationViewHolder(View itemView, SignupListener signupListener) {
            super(itemView);
            // The row's root view must itself be a SignupLocationLayout, or this cast throws.
            this.layout = (SignupLocationLayout) itemView;
            signupListener.attach(this.layout);
        }

        @Override
        public void bind(UiSignupLocation item) {
            // Each bind replaces the layout's location with the current item.
            layout.setLocation(item);
        }

    }

    static class MissingLocationViewHolder extends BaseViewHolder<DefaultListItem> {

        MissingLocationViewHolder(View itemView, MissingLocationListener missingLocationListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // As above, the row's root view must be a MissingLocationLayout for this cast to
            // succeed.
            missingLocationListener.attach((MissingLocationLayout) itemView);
        }

        @Override
        public void bind(DefaultListItem item) {

        }

    }

}
