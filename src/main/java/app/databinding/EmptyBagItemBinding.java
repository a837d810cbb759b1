/*
 * View binding, not data binding, for a layout with one required ImageView. inflate creates the
 * view and optionally adds it to parent; bind finds ivEmptyBag inside the root and fails if it is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualafen.pelteria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyBagItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyBagIcon;

    private EmptyBagItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyBagIcon) {
        this.rootView = rootView;
        this.emptyBagIcon = emptyBagIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyBagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so parent only supplies layout parameters. If attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.empty_bag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyBagItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path below, which
        // names the missing id by its resource name.
        missingId: {
            id = R.id.ivEmptyBag;
            ImageView emptyBagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyBagIcon == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new EmptyBagItemBinding((ConstraintLayout) rootView, emptyBagIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
