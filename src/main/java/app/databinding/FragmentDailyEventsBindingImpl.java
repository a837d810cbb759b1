/*
 * Binds a layout with no data variables to a thirteen-slot array: twelve ids fill slots 1 to 12,
 * and slot 0 becomes the root ConstraintLayout kept in rootLayout. The constructor casts each slot
 * into FragmentDailyEventsBinding's parameter order, clears the root's tag, links the root to this
 * binding and marks it dirty. After that, the dirty flag is the only state the remaining methods
 * touch.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualafen.pelteria.R;

public class FragmentDailyEventsBindingImpl extends FragmentDailyEventsBinding  {

    /**
     * Slot numbers follow the order the ids are put here, from vRefresh at 1 to btDeliveryCart at
     * 12; mapBindings is given 13 so that slot 12 fits.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vRefresh, 1);
        sViewsWithIds.put(R.id.vNestedScroll, 2);
        sViewsWithIds.put(R.id.clContainer, 3);
        sViewsWithIds.put(R.id.progressPizza, 4);
        sViewsWithIds.put(R.id.garvaTia, 5);
        sViewsWithIds.put(R.id.btCytaLix, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.vEmptyContent, 8);
        sViewsWithIds.put(R.id.fabDiscounts, 9);
        sViewsWithIds.put(R.id.btTortaTec, 10);
        sViewsWithIds.put(R.id.vCartSeparator, 11);
        sViewsWithIds.put(R.id.btDeliveryCart, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDailyEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentDailyEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: btDeliveryCart (slot 12) comes
        // first and btTortaTec (slot 10) third. Both are ViewCartButtons, so a swap compiles.
        super(bindingComponent, root, 0
            , (com.pelteria.commonui.view.widget.ViewCartButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.pelteria.commonui.view.widget.ViewCartButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (com.pelteria.commonui.view.widget.ProgressPizza) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[11]
            , (com.pelteria.commonui.view.widget.EmptyContentLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.qualafen.pelteria.view.DefaultSwipeRefreshLayout) bindings[1]
            , (com.qualafen.pelteria.view.verification_banner.GarvaTiaView) bindings[5]
            );
        // Slot 0 is not passed to the superclass; it is kept here and its tag cleared before
        // setRootTag links the root to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones initial value, and requests the first rebind.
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
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the superclass, whose local field count is 0,
        // so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does here, since no view values are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
