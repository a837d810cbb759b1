/*
 * Binds the progress-pizza layout's spinner and title. Its root is a merge, so inflating always
 * adds the children straight into the parent, and the parent itself becomes the binding's root.
 * bind searches that root for progressView and then titleView, and throws a NullPointerException
 * naming the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.commonui.R;
import com.pelteria.commonui.view.widget.ProgressPizzaSpinner;

/** View binding of the common-UI ProgressPizza layout (view_progress_pizza, a merge into its parent): spinner and title. */
public final class TransactionOptions implements ViewBinding {
  private final View rootView;

  public final ProgressPizzaSpinner progressView;

  public final TextView titleView;

  private TransactionOptions(View rootView, ProgressPizzaSpinner progressView, TextView titleView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.titleView = titleView;
  }

  public static TransactionOptions inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A merge layout has no root of its own to return, so a parent is required. This is also why
    // attachToParent has no effect here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the merged children to the parent.
    inflater.inflate(R.layout.view_progress_pizza, parent);
    // The search starts at the parent, because that is where the merged children now live.
    return bind(parent);
  }

  public static TransactionOptions bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      // The generic findChildViewById infers its type from the assignment, so no cast is written
      // here.
      ProgressPizzaSpinner progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new TransactionOptions(rootView, progressView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
