/*
 * Binds the empty-content layout's image, subtitle and title to fields. Like the other bindings,
 * inflate creates the layout unattached and adds it to the parent only on request, then hands the
 * new root to bind. bind checks imageView, then subtitleView, then titleView, and throws a
 * NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.commonui.R;

/** View binding of the common-UI EmptyContentLayout layout (view_empty_content): icon, title, subtitle. */
public final class HexCodec implements ViewBinding {
  private final View rootView;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final TextView titleView;

  private HexCodec(View rootView, ImageView imageView, TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static HexCodec inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as this layout. Letting the inflater attach would
    // return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.view_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HexCodec bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the id it tried.
    // For example, a missing subtitleView leaves id at R.id.subtitleView, and titleView is never
    // looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new HexCodec(rootView, imageView, subtitleView, titleView);
    }
    // The resource name is looked up only on failure, so a complete layout costs no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
