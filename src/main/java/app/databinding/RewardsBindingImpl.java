/*
 * Builds the rewards view binding as a subclass of RewardsViewBinding. Seven ids get slots 1 to 7,
 * and mapBindings fills an eight-slot array with the outer ConstraintLayout at slot 0. The private
 * constructor casts the slots to an ImageButton, an ImageView and five TextViews for the
 * superclass. The only binding state is a dirty-flag word, set by invalidateAll and cleared by the
 * no-op executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public class RewardsBindingImpl extends RewardsViewBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardsTitle, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvPoints, 3);
        sViewsWithIds.put(R.id.tvLabel, 4);
        sViewsWithIds.put(R.id.imageButton, 5);
        sViewsWithIds.put(R.id.tvEnroll, 6);
        sViewsWithIds.put(R.id.termsOfUse, 7);
    }

    public RewardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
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
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                // Returns true from construction until the first executeBindings, because the flag
                // starts at -1.
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private RewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order: slot 5 (imageButton) first, slot 2
        // (ivIcon) second, then the TextViews from slots 1, 7, 6, 4 and 3.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[5], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
