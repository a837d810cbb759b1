/*
 * Fills the rewards screen fields from the array that mapBindings builds. The swipe-refresh layout
 * sits in slot 0 as the top view, and eleven id-mapped views fill the rest. No variables are
 * declared, so rebinding only clears the dirty flags, and the constructor's invalidateAll
 * schedules that first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualafen.pelteria.R;

public class FragmentRewardsBindingImpl extends FragmentRewardsBinding {

    /**
     * Several ids differ from the field names they end up in. For example, vNestedScroll in slot 1
     * becomes nestedScroll, clRewards in slot 2 becomes rootLayout, and tvVerification in slot 4
     * becomes verificationText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vNestedScroll, 1);
        sViewsWithIds.put(R.id.clRewards, 2);
        sViewsWithIds.put(R.id.vProgress, 3);
        sViewsWithIds.put(R.id.tvVerification, 4);
        sViewsWithIds.put(R.id.vAddShortcut, 5);
        sViewsWithIds.put(R.id.vPointsCircle, 6);
        sViewsWithIds.put(R.id.tvPointsLeft, 7);
        sViewsWithIds.put(R.id.tvPointsToUnlock, 8);
        sViewsWithIds.put(R.id.btLearnMore, 9);
        sViewsWithIds.put(R.id.rvRewards, 10);
        sViewsWithIds.put(R.id.vEmptyContent, 11);
    }
    /**
     * Starts with every bit set, drops to 1 after invalidateAll, and returns to 0 once
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the top view in slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order. The first argument is the button from
        // slot 9, and swipeRefresh is filled from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.qualafen.pelteria.ui.verification.VerificationTextView) bindings[4]
            , (com.qualafen.pelteria.view.AddShortcutView) bindings[5]
            , (com.pelteria.commonui.view.widget.EmptyContentLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.qualafen.pelteria.view.PointsCircleView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (com.qualafen.pelteria.view.DefaultSwipeRefreshLayout) bindings[0]
            );
        // swipeRefresh is the top view from slot 0, so its mapping tag is cleared before root is
        // tagged with this binding.
        this.swipeRefresh.setTag(null);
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
