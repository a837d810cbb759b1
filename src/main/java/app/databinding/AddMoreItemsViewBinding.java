/*
 * Gives typed access to the five child views of the add-more-items layout, whose top view is a
 * ConstraintLayout. inflate builds the view tree and passes it to bind. bind looks up each child
 * by id and either returns a binding that holds all of them or throws, naming the first id it
 * could not find. The private constructor sets the fields once, and they never change after that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualafen.pelteria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unchecked")
public final class AddMoreItemsViewBinding implements ViewBinding {
  public final ImageButton imageButton;

  public final ImageView imageView;

  public final TextView moreItemsInfo;

  private final ConstraintLayout rootView;

  public final TextView textView;

  public final TextView unauthorisedText;

  private AddMoreItemsViewBinding(ConstraintLayout rootView, ImageButton imageButton,
      ImageView imageView, TextView textView, TextView moreItemsInfo, TextView unauthorisedText) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.textView = textView;
    this.moreItemsInfo = moreItemsInfo;
    this.unauthorisedText = unauthorisedText;
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, so the tree is complete before
   * bind runs. When attachToParent is true, parent must be non-null or addView throws.
   */
  public static AddMoreItemsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_more_items_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddMoreItemsViewBinding bind(View rootView) {
    int id;
    // Each step writes its id into id before searching, so after a break, id holds the lookup that
    // failed. Lookups run in field order, and the first miss ends the block.
    missingId: {
      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvMoreItemsInfo;
      TextView moreItemsInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreItemsInfo == null) {
        break missingId;
      }

      id = R.id.tvUnauthorised;
      TextView unauthorisedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unauthorisedText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new AddMoreItemsViewBinding((ConstraintLayout) rootView, imageButton, imageView,
          textView, moreItemsInfo, unauthorisedText);
    }
    // The message carries the resource name rather than the raw int. For example, a missing
    // tvUnauthorised is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
