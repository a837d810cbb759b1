/*
 * Fills BannerBinding from a four-slot array. The id table places three text views in slots 1 to
 * 3, and slot 0 is cast to RewardsPhoneNumberItemView and kept as the root. No variables or
 * observable fields exist, so the dirty flag is the binding's only changing state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualafen.pelteria.R;

public class BannerBindingImpl extends BannerBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_banner_title, 1);
        sViewsWithIds.put(R.id.tv_banner_content, 2);
        sViewsWithIds.put(R.id.tv_banner_button, 3);
    }
    // views
    @NonNull
    private final com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_phone_number.RewardsPhoneNumberItemView rewardsPhoneNumberView;

    public BannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in reverse order: tv_banner_button in slot 3 becomes
        // buttonText, tv_banner_content in slot 2 becomes contentText, and tv_banner_title in slot
        // 1 becomes titleText. All three are TextViews, so a mix-up would still compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rewardsPhoneNumberView = (com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_phone_number.RewardsPhoneNumberItemView) bindings[0];
        this.rewardsPhoneNumberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
