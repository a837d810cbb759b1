/*
 * Abstract holder for three TextViews; a subclass supplies them through the protected constructor,
 * which first passes the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BannerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView buttonText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The fields are final, so the views cannot be replaced after construction.
     */
    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buttonText
        , android.widget.TextView contentText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonText = buttonText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

}
