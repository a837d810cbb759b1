/*
 * Fills the subsidy screen fields from the array that mapBindings builds. The swipe-refresh layout
 * is in slot 0 as the top view, and twenty id-mapped views take slots 1 to 20. No variables are
 * declared, so a rebind only clears the dirty flags. The constructor's invalidateAll requests the
 * first pass right after the fields are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualafen.pelteria.R;

public class FragmentSubsidyV2BindingImpl extends FragmentSubsidyV2Binding {

    /**
     * Each id maps to the slot the constructor reads. For example, vDivider takes slot 15 and
     * becomes divider, and tvVerification takes slot 4 and becomes verificationText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vNestedScroll, 1);
        sViewsWithIds.put(R.id.rlSubsidy, 2);
        sViewsWithIds.put(R.id.vProgress, 3);
        sViewsWithIds.put(R.id.tvVerification, 4);
        sViewsWithIds.put(R.id.vAddShortcut, 5);
        sViewsWithIds.put(R.id.vEmptyContent, 6);
        sViewsWithIds.put(R.id.cvSubsidyContent, 7);
        sViewsWithIds.put(R.id.flPelteriaBackground, 8);
        sViewsWithIds.put(R.id.tvStartDate, 9);
        sViewsWithIds.put(R.id.ivQr, 10);
        sViewsWithIds.put(R.id.tvSubsidyCode, 11);
        sViewsWithIds.put(R.id.flLocked, 12);
        sViewsWithIds.put(R.id.ivLock, 13);
        sViewsWithIds.put(R.id.tvSubsidyFrom, 14);
        sViewsWithIds.put(R.id.vDivider, 15);
        sViewsWithIds.put(R.id.tvSubsidyCovers, 16);
        sViewsWithIds.put(R.id.tvSubsidyDetails, 17);
        sViewsWithIds.put(R.id.tvValidAt, 18);
        sViewsWithIds.put(R.id.tvValidAtDetails, 19);
        sViewsWithIds.put(R.id.llSubsidyDetails, 20);
    }
    /**
     * Minus one means every flag is set, invalidateAll lowers it to 1, and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubsidyV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: the top view plus twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentSubsidyV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The first is the card
        // from slot 7, swipeRefresh comes from slot 0, and llSubsidyDetails comes from slot 20 as
        // the last argument.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.qualafen.pelteria.ui.verification.VerificationTextView) bindings[4]
            , (com.qualafen.pelteria.view.AddShortcutView) bindings[5]
            , (android.view.View) bindings[15]
            , (com.pelteria.commonui.view.widget.EmptyContentLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.qualafen.pelteria.view.DefaultSwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Clears the mapping tag on the top view, then tags root with this binding.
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
