/*
 * Maps the email item's root and two ids into a three-slot array with mapBindings, and the private
 * constructor casts them into the inherited fields. The layout has no variables or observables, so
 * its only state is one dirty-flag word, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

public class AddEmailItemBindingImpl extends AddEmailItemBinding {
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so a new binding reports pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textInputLayout, 1);
    sViewsWithIds.put(R.id.etEmail, 2);
  }

  public AddEmailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
        sViewsWithIds));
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

  private AddEmailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // textInputLayout sits in slot 1 and etEmail in slot 2. Slot 2 goes first because the base
    // constructor takes emailEditText before emailLayout.
    super(bindingComponent, root, 0,
        (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);

    invalidateAll();
  }
}
