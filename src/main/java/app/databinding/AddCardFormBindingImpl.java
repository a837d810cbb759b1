/*
 * Builds a binding for a form layout with no data variables. mapBindings uses the id table to
 * place ten child views in slots 1 to 10, and the private constructor casts them into the
 * superclass and keeps slot 0 as its own ConstraintLayout root. Afterwards a single dirty flag is
 * the only state, and executing bindings just clears it, so no view content is set here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualafen.pelteria.R;

public class AddCardFormBindingImpl extends DialogAddNewPaymentMethodBinding  {

    /**
     * Adding an id here also means raising the slot count of 11 passed to mapBindings, which must
     * exceed the highest slot index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.til_credit_card_number, 2);
        sViewsWithIds.put(R.id.et_credit_card_number, 3);
        sViewsWithIds.put(R.id.til_expiration_date, 4);
        sViewsWithIds.put(R.id.et_expiration_date, 5);
        sViewsWithIds.put(R.id.til_cvv, 6);
        sViewsWithIds.put(R.id.et_cvv, 7);
        sViewsWithIds.put(R.id.til_postcode, 8);
        sViewsWithIds.put(R.id.et_postcode, 9);
        sViewsWithIds.put(R.id.btnAddPayment, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AddCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private AddCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three input fields in slots 3, 7 and 5 are cast to types from
        // com.bolt.consumersdk.views, so the layout must use exactly those classes there. The four
        // TextInputLayouts in slots 2, 6, 4 and 8 share one type, so passing them in the wrong
        // order would still compile.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (com.bolt.consumersdk.views.CCConsumerCreditCardNumberEditText) bindings[3]
            , (com.bolt.consumersdk.views.CCConsumerCvvEditText) bindings[7]
            , (com.bolt.consumersdk.views.CCConsumerExpirationDateEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the mDirtyFlags initializer with 1 and requests the
        // first rebind.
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
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
