/*
 * Shows one nearby image as a pager page and passes taps on it to a presenter. onAttach injects
 * dependencies and attaches the presenter. onViewCreated binds the ImageView and starts the
 * presenter, and loadImage is the callback that draws the image with a placeholder. newInstance
 * stores the image item, wrapped as a parcel, under IMAGE_ITEM_KEY.
 */
package com.qualafen.pelteria.ui.menu.popup.nearby_popup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.UiNearbyImageItem;
import imageloading.ImageLoader;

public class NearbyImageFragment extends androidx.fragment.app.Fragment implements VendorItemView {

    /**
     * Prefixed with the class's canonical name so it cannot collide with other argument keys in
     * the same Bundle.
     */
    protected static final String IMAGE_ITEM_KEY = NearbyImageFragment.class.getCanonicalName() + ".imageItem";

    OrderHistoryItemView presenter;
    ImageLoader imageLoader;

    @BindView(R.id.iv_image)
    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        presenter.start();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach and before the presenter is used. Dagger looks for
        // an injector on parent fragments first, such as the popup menu fragment.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);

        presenter.attach(G());
    }

    @Override
    public void loadImage(String imageUrl) {
        // Passes a placeholder drawable along with the URL and the target view.
        imageLoader.load(imageUrl, R.drawable.food_placeholder, imageView);
    }

    /**
     * With no ids, the binding attaches this handler to the page's root view, so a tap anywhere on
     * the page counts.
     */
    @OnClick
    public void onClick() {
        presenter.onImageClicked();
    }

    public static NearbyImageFragment newInstance(UiNearbyImageItem imageItem) {
        Bundle args = new Bundle();
        args.putParcelable(IMAGE_ITEM_KEY, org.parceler.Parcels.wrap(imageItem));

        NearbyImageFragment fragment = new NearbyImageFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
