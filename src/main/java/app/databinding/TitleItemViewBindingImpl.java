/*
 * Maps the title item's root and its single title id into a two-slot array with mapBindings, then
 * stores slot 1 as titleText and slot 0 as a private ConstraintLayout. One dirty-flag word is set
 * by invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public class TitleItemViewBindingImpl extends TitleItemViewBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    // The view with id title goes to slot 1 and becomes the inherited titleText field.
    sViewsWithIds.put(R.id.title, 1);
  }

  public TitleItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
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

  private TitleItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping is done, before setRootTag stores this binding on
    // the root.
    this.rootLayout.setTag(null);

    setRootTag(root);

    invalidateAll();
  }
}
