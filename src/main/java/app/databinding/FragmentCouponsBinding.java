/*
 * Abstract base holding four views of the fragment_coupons_v2 layout, with static factories for
 * inflating it. inflate fills in DataBindingUtil's default component and defers to
 * inflateWithComponent, which calls ViewDataBinding.inflateInternal and casts the result to this
 * type. A subclass supplies the views through the protected constructor.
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

public abstract class FragmentCouponsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView couponsList;
    @NonNull
    public final com.pelteria.commonui.view.widget.EmptyContentLayout emptyContent;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.qualafen.pelteria.view.DefaultSwipeRefreshLayout refreshLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing
     * observable is bound.
     */
    protected FragmentCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView couponsList
        , com.pelteria.commonui.view.widget.EmptyContentLayout emptyContent
        , android.widget.ProgressBar progress
        , com.qualafen.pelteria.view.DefaultSwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponsList = couponsList;
        this.emptyContent = emptyContent;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, but inflate relies on it.
     */
    @Deprecated
    @NonNull
    public static FragmentCouponsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCouponsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupons_v2, root, attachToRoot, component);
    }

}
