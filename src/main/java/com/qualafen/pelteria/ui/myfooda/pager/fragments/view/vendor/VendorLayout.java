package com.qualafen.pelteria.ui.myfooda.pager.fragments.view.vendor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.common.vendor.adapter.models.base.UiVendorBase;
import com.qualafen.pelteria.view.image.ImageLoader;
import dagger.android.AndroidInjector;

public class VendorLayout extends CardView implements VendorItemView {
    ImageLoader imageLoader;
    
    @BindView(R.id.tv_title) TextView tvVendorName;
    @BindView(R.id.tv_cuisine) TextView tvCuisine;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.iv_image) ImageView ivImage;
    @BindView(R.id.iv_logo) ImageView ivLogo;
    OrderHistoryItemView presenter;
    
    public VendorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void inject(AndroidInjector<VendorLayout> injector) {
        injector.inject(this);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding after inflation fills the five view fields. They stay null until then, so
        // showVendorInfo must not run earlier.
        ButterKnife.bind(this);
    }
    
    public void setVendor(UiVendorBase menuVendor) {
        // The presenter comes only from inject(), so calling this before injection throws a
        // NullPointerException.
        presenter.setVendor(menuVendor);
    }
    
    @Override
    public void showVendorInfo(String tvVendorName, String tvCuisine, String tvAddress, String ivImage, String ivLogo) {
        // The parameters shadow the bound views. The this-qualified names are the views, and the
        // parameters hold their text and image addresses.
        this.tvVendorName.setText(tvVendorName);
        this.tvCuisine.setText(tvCuisine);
        this.tvAddress.setText(tvAddress);
        this.imageLoader.load(ivImage, R.drawable.ess_shot_placeholder1, this.ivImage);
        this.imageLoader.load(ivLogo, R.drawable.ess_shot_placeholder1, this.ivLogo);
    }
    
    @OnClick
    public void onItemClick() {
        presenter.onItemClicked();
    }
    
}
