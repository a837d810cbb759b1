/*
 * Abstract base holding twelve views of the fragment_daily_events layout, with static factories to
 * inflate it. inflate picks DataBindingUtil's default component and calls inflateWithComponent,
 * which passes the layout id to ViewDataBinding.inflateInternal and returns the result without a
 * cast. The subclass constructor supplies every view in the order of the protected constructor's
 * parameters.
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

public abstract class FragmentDailyEventsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * deliveryCartButton and tortaTecButton have the same type, so only the constructor's
     * parameter order keeps them apart.
     */
    @NonNull
    public final com.pelteria.commonui.view.widget.ViewCartButton deliveryCartButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cytaLixButton;
    @NonNull
    public final com.pelteria.commonui.view.widget.ViewCartButton tortaTecButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton discountsFab;
    @NonNull
    public final com.pelteria.commonui.view.widget.ProgressPizza progressPizza;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * cartSeparator is typed as a plain View, so any view class in that layout position is
     * accepted.
     */
    @NonNull
    public final android.view.View cartSeparator;
    @NonNull
    public final com.pelteria.commonui.view.widget.EmptyContentLayout emptyContent;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final com.qualafen.pelteria.view.DefaultSwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.qualafen.pelteria.view.verification_banner.GarvaTiaView garvaTia;

    /**
     * This parameter order is the contract the subclass follows. Adding or reordering a view means
     * changing both this signature and the subclass call, and the compiler will not catch a mix-up
     * between views that share a type.
     */
    protected FragmentDailyEventsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelteria.commonui.view.widget.ViewCartButton deliveryCartButton
        , com.google.android.material.button.MaterialButton cytaLixButton
        , com.pelteria.commonui.view.widget.ViewCartButton tortaTecButton
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton discountsFab
        , com.pelteria.commonui.view.widget.ProgressPizza progressPizza
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View cartSeparator
        , com.pelteria.commonui.view.widget.EmptyContentLayout emptyContent
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.qualafen.pelteria.view.DefaultSwipeRefreshLayout refreshLayout
        , com.qualafen.pelteria.view.verification_banner.GarvaTiaView garvaTia
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryCartButton = deliveryCartButton;
        this.cytaLixButton = cytaLixButton;
        this.tortaTecButton = tortaTecButton;
        this.container = container;
        this.discountsFab = discountsFab;
        this.progressPizza = progressPizza;
        this.recyclerView = recyclerView;
        this.cartSeparator = cartSeparator;
        this.emptyContent = emptyContent;
        this.nestedScrollView = nestedScrollView;
        this.refreshLayout = refreshLayout;
        this.garvaTia = garvaTia;
    }

    @NonNull
    public static FragmentDailyEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet inflate still routes through it; the component may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentDailyEventsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_events, root, attachToRoot, component);
    }

}
