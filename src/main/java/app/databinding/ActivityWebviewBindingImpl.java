/*
 * Fills the web view binding. mapBindings finds the root and the appbar and webview ids and places
 * them in a three-slot array, and the private constructor casts slot 1 to the Toolbar and slot 2
 * to the WebView. A single dirty-flag word tracks whether the no-op executeBindings has run since
 * invalidateAll last marked it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.webview, 2);
  }

  public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 covers the root at slot 0 plus the two ids mapped above.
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

  private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Toolbar) bindings[1], (WebView) bindings[2]);

    // The root here is a LinearLayout, held privately because the base class does not expose it.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);

    // Marks the binding dirty and schedules a rebind, but only after every field has been
    // assigned.
    invalidateAll();
  }
}
