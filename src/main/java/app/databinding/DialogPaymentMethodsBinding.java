/*
 * Abstract base holding seven views of the dialog_payment_methods layout, with a factory that
 * inflates it. inflate takes only a LayoutInflater and uses DataBindingUtil's default component.
 * inflateWithComponent calls ViewDataBinding.inflateInternal with a null parent and no attach,
 * then casts the result to this type, whose final fields a subclass fills through the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualafen.pelteria.R;

public abstract class DialogPaymentMethodsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button addPaymentButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView paymentMethodsList;
    @NonNull
    public final android.widget.TextView sectionLabel;
    @NonNull
    public final android.widget.TextView doneButton;
    @NonNull
    public final android.widget.TextView editButton;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final android.widget.TextView subtitleLabel;

    protected DialogPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addPaymentButton
        , androidx.recyclerview.widget.RecyclerView paymentMethodsList
        , android.widget.TextView sectionLabel
        , android.widget.TextView doneButton
        , android.widget.TextView editButton
        , android.widget.TextView titleLabel
        , android.widget.TextView subtitleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPaymentButton = addPaymentButton;
        this.paymentMethodsList = paymentMethodsList;
        this.sectionLabel = sectionLabel;
        this.doneButton = doneButton;
        this.editButton = editButton;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    /**
     * No parent is involved, so the caller must attach the returned root itself, and the root
     * element's layout_ attributes produce no layout parameters at inflation.
     */
    @NonNull
    public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated but still the route inflate takes; the component may be null and is handed on
     * unchanged.
     */
    @Deprecated
    @NonNull
    public static DialogPaymentMethodsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogPaymentMethodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_payment_methods, null, false, component);
    }

}
