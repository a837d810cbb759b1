/*
 * Builds the payment selection binding as a subclass of PaymentSelectionFragmentBinding.
 * mapBindings fills a four-slot array with the outer ConstraintLayout at slot 0 and the toolbar,
 * RecyclerView and progress view at slots 1 to 3, and the private constructor hands them to the
 * superclass. The layout has no variables or observables, so its only state is a dirty-flag word
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

public class PaymentSelectionBindingImpl extends PaymentSelectionFragmentBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbPaymentSelection, 1);
        sViewsWithIds.put(R.id.rvPaymentSelection, 2);
        // vProgress lands in slot 3, which the constructor casts to ProgressBar.
        sViewsWithIds.put(R.id.vProgress, 3);
    }

    public PaymentSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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

    private PaymentSelectionBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the recycler first, then the toolbar, then the progress bar, so the
        // slots go in as 2, 1, 3.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2], (Toolbar) bindings[1], (ProgressBar) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Left last so the scheduled rebind starts from a fully built binding.
        invalidateAll();
    }
}
