package com.qualafen.pelteria.ui.myfooda.pager.fragments.view.nearby_vendor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor;
import com.qualafen.pelteria.view.image.ImageLoader;
import dagger.android.AndroidInjector;

public class NearbyVendorLayout extends CardView implements VendorItemView {
    ImageLoader imageLoader;
    
    @BindView(R.id.tv_title) TextView tvVendorName;
    @BindView(R.id.tv_cuisine) TextView tvCuisine;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.iv_image) ImageView ivImage;
    @BindView(R.id.iv_logo) ImageView ivLogo;
    @BindView(R.id.tv_walk_time) TextView tvWalkTime;
    @BindView(R.id.tv_event_window_time) TextView tvEventWindowTime;
    @BindView(R.id.constraint_layout) ConstraintLayout rootLayout;
    OrderHistoryItemView presenter;
    
    public NearbyVendorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void inject(AndroidInjector<NearbyVendorLayout> injector) {
        injector.inject(this);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
    
    /**
     * The presenter must be injected before this is called. With isFiveItemLimit the image is
     * pinned to a 2:1 ratio; otherwise the layout's own constraints stay as they are.
     */
    public void setVendor(UiNearbyVendor menuVendor, boolean isFiveItemLimit) {
        presenter.setVendor(menuVendor);
        
        
        if (isFiveItemLimit) {
            // Give the image a fixed 2:1 aspect ratio.
            ConstraintSet constraintSet = new ConstraintSet();
            
            // Cloning copies the current constraints, so applyTo changes only the image ratio and
            // keeps everything else.
            constraintSet.clone(rootLayout);
            
            constraintSet.setDimensionRatio(ivImage.getId(), "2:1");
            constraintSet.applyTo(rootLayout);
        }
    }
    
    @Override
    public void setWalkTime(String walkTimeText) {
        // Visibility is restored here because an earlier hideWalkTime call may have hidden this
        // view.
        tvWalkTime.setVisibility(VISIBLE);
        tvWalkTime.setText(walkTimeText);
    }
    
    @Override
    public void setEventWindowTime(String eventWindowTimeText) {
        tvEventWindowTime.setVisibility(VISIBLE);
        tvEventWindowTime.setText(eventWindowTimeText);
    }
    
    @Override
    public void hideWalkTime() {
        // INVISIBLE rather than GONE keeps the walk-time slot's space, so neighbouring views do
        // not shift.
        tvWalkTime.setVisibility(INVISIBLE);
    }
    
    @Override
    public void showVendorInfo(String tvVendorName, String tvCuisine, String tvAddress, String ivImage, String ivLogo) {
        // The parameter names shadow the bound views. The this-qualified names are the views, and
        // the parameters carry their text and image addresses.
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
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
