/*
 * Fills the menu screen binding, a subclass of FragmentPopupMenuV2Binding, from the mapped view
 * array. The views are a refresh layout, a progress view, a toolbar, a RecyclerView and a
 * view-cart button, plus the top ConstraintLayout, which is kept privately. The layout has no
 * variables, so setVariable ignores its input and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualafen.pelteria.R;

public class FragmentMenuBindingImpl extends FragmentPopupMenuV2Binding {

    /**
     * The five ids take slots 1 to 5. Slot 0 is left for the top view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vRefresh, 1);
        sViewsWithIds.put(R.id.vProgress, 2);
        sViewsWithIds.put(R.id.tbPopupMenu, 3);
        sViewsWithIds.put(R.id.rvMenu, 4);
        sViewsWithIds.put(R.id.btViewCart, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Any nonzero value means a bind is pending. The constructor's invalidateAll sets 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's parameter order, which reverses the slots. The cart button
        // from slot 5 comes first, and the refresh layout from slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.pelteria.commonui.view.widget.ViewCartButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.pelteria.commonui.view.widget.ProgressPizza) bindings[2]
            , (com.qualafen.pelteria.view.DefaultSwipeRefreshLayout) bindings[1]
            );
        // The parent has no field for slot 0, so the top layout is kept here and untagged.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
