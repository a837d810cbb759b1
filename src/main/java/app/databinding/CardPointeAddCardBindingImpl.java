/*
 * Finds and holds the add-card layout's views. The public constructor runs
 * ViewDataBinding.mapBindings over the inflated tree, using viewIds to put each known view at a
 * fixed slot of an array. The private constructor then casts those slots into the superclass
 * fields. The layout has no variables, so dirtyFlags is the only changing state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bolt.consumersdk.views.CCConsumerCreditCardNumberEditText;
import com.bolt.consumersdk.views.CCConsumerCvvEditText;
import com.bolt.consumersdk.views.CCConsumerExpirationDateEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

public class CardPointeAddCardBindingImpl extends CardPointeAddCardBinding {

  /**
   * Maps each view id to a slot from 1 to 14. Slot 0 is kept for the root, which has no entry
   * here.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tb_toolbar, 1);
    viewIds.put(R.id.bt_back, 2);
    viewIds.put(R.id.toolbar_id, 3);
    viewIds.put(R.id.save_btn, 4);
    viewIds.put(R.id.tv_title, 5);
    viewIds.put(R.id.til_credit_card_number, 6);
    viewIds.put(R.id.et_credit_card_number, 7);
    viewIds.put(R.id.til_expiration_date, 8);
    viewIds.put(R.id.et_expiration_date, 9);
    viewIds.put(R.id.til_cvv, 10);
    viewIds.put(R.id.et_cvv, 11);
    viewIds.put(R.id.til_postcode, 12);
    viewIds.put(R.id.et_postcode, 13);
    viewIds.put(R.id.cards_layout, 14);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, which is nonzero, so hasPendingBindings reports true until the first
   * executeBindings runs.
   */
  private long dirtyFlags = -1;

  public CardPointeAddCardBindingImpl(DataBindingComponent component, View root) {
    // The array size of 15 is the 14 ids in viewIds plus the root at slot 0, so this count has to
    // grow with viewIds.
    this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, viewIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Takes any variable id, discards the value and reports true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private CardPointeAddCardBindingImpl(DataBindingComponent component, View root, Object[] indices) {
    // Each argument reads the slot that viewIds gave its view. For example, btBack reads slot 2
    // from bt_back, and titleText reads slot 5, which comes from the view with id tv_title.
    super(component, root, 0, (ImageButton) indices[2],
            (LinearLayout) indices[14],
            (CCConsumerCreditCardNumberEditText) indices[7],
            (CCConsumerCvvEditText) indices[11],
            (CCConsumerExpirationDateEditText) indices[9],
            (AppCompatEditText) indices[13],
            (Button) indices[4],
            (Toolbar) indices[1],
            (TextInputLayout) indices[6],
            (TextInputLayout) indices[10],
            (TextInputLayout) indices[8],
            (TextInputLayout) indices[12],
            (TextView) indices[3],
            (TextView) indices[5]
    );
    this.rootLayout = (ConstraintLayout) indices[0];
    // Clears the root's tag once mapping has used it. setRootTag then ties this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind. With no variables, that rebind only resets
    // dirtyFlags to 0.
    invalidateAll();
  }
}
