/*
 * Abstract base holding seven views of the item_coupon_view layout, with static factories that
 * inflate it. inflate looks up DataBindingUtil's default component and delegates to
 * inflateWithComponent, which passes the layout id to ViewDataBinding.inflateInternal. Subclasses
 * such as CouponViewBindingImpl fill the final view fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public abstract class CouponViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView couponIcon;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.RelativeLayout imageContainer;
    @NonNull
    public final android.widget.LinearLayout textContainer;
    @NonNull
    public final android.widget.ImageView selectedIcon;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView validText;

    protected CouponViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView couponIcon
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.RelativeLayout imageContainer
        , android.widget.LinearLayout textContainer
        , android.widget.ImageView selectedIcon
        , android.widget.TextView amountText
        , android.widget.TextView validText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponIcon = couponIcon;
        this.guideline = guideline;
        this.imageContainer = imageContainer;
        this.textContainer = textContainer;
        this.selectedIcon = selectedIcon;
        this.amountText = amountText;
        this.validText = validText;
    }

    @NonNull
    public static CouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged; with attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet inflate still routes through it; a null component is passed on as given.
     */
    @Deprecated
    @NonNull
    public static CouponViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No cast is written because inflateInternal's generic return type is inferred from this
        // method's declared type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_view, root, attachToRoot, component);
    }

}
