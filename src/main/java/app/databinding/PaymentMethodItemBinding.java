/*
 * Abstract base holding five views of the layout_payment_method_item layout, with static factories
 * to inflate it. inflate adds DataBindingUtil's default component and calls inflateWithComponent,
 * which passes the layout id, parent and attach flag to ViewDataBinding.inflateInternal. The
 * subclass fills the final fields through the protected constructor.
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

public abstract class PaymentMethodItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton deleteButton;
    @NonNull
    public final android.widget.ImageView cardTypeIcon;
    @NonNull
    public final android.widget.LinearLayout cardInfoLayout;
    @NonNull
    public final android.widget.TextView defaultText;
    @NonNull
    public final android.widget.TextView cardTitleText;

    /**
     * defaultText and cardTitleText are both TextViews, so only their position in this parameter
     * list tells them apart.
     */
    protected PaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton deleteButton
        , android.widget.ImageView cardTypeIcon
        , android.widget.LinearLayout cardInfoLayout
        , android.widget.TextView defaultText
        , android.widget.TextView cardTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.cardTypeIcon = cardTypeIcon;
        this.cardInfoLayout = cardInfoLayout;
        this.defaultText = defaultText;
        this.cardTitleText = cardTitleText;
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet it is the path inflate takes.
     */
    @Deprecated
    @NonNull
    public static PaymentMethodItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_payment_method_item, root, attachToRoot, component);
    }

}
