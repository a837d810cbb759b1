/*
 * A full-screen, swipeable image gallery with vendor details and controls overlaid on it. The
 * injected presenter reads the launch extras and drives the screen through showImages,
 * showVendorInfo, setDirectionText, setControlsVisible and openUri. The activity also acts as the
 * pager's page-change listener. It tracks currentPosition so that when a new page is selected it
 * can reset the zoom of the page just left, and then it tells the presenter. Scale events on an
 * image are passed to the presenter, which decides whether the controls are shown or hidden.
 */
package com.qualafen.pelteria.ui.image_gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.base.ui.BaseActivity;
import com.qualafen.pelteria.ui.image_gallery.view_pager.ImageGalleryPageView;
import com.qualafen.pelteria.ui.image_gallery.view_pager.ImageGalleryViewPager;
import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.UiNearbyImageItem;
import com.qualafen.pelteria.ui.myfooda.model.Building;
import imageloading.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImageGalleryActivity extends BaseActivity implements ImageGalleryView, ViewPager.OnPageChangeListener {

    @BindView(R.id.vpi_dots)
    ViewPagerIndicator indicator;
    @BindView(R.id.vp_image_gallery)
    ImageGalleryViewPager viewPager;
    @BindView(R.id.v_gradient_top)
    View vGradientTop;
    @BindView(R.id.iv_back)
    View ibBack;
    @BindView(R.id.iv_direction)
    View ibDirection;
    @BindView(R.id.tv_vendor_name)
    TextView tvVendorName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_direction)
    TextView tvDirection;
    @BindView(R.id.v_gradient_bottom)
    View vGradientBottom;

    @Inject
    ImageGalleryPresenter presenter;
    @Inject
    ImageLoader imageLoader;

    private ImageGalleryPagerAdapter adapter;

    /**
     * Index of the page treated as selected. It is set by showImages and onPageSelected and used
     * to find the page being left.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_image_gallery);
        ButterKnife.bind(this);

        // Created before handleArguments, so a showImages call from the presenter finds it ready.
        adapter = new ImageGalleryPagerAdapter(this, imageLoader, this);

        presenter.handleArguments(getIntent().getExtras());

        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_direction)
    public void onDirectionClicked() {
        presenter.openDirections();
    }

    @Override
    public void showImages(List<UiNearbyImageItem> images, int itemPosition) {
        // Set to the starting index so that the first swipe resets zoom on the page the gallery
        // opened with.
        currentPosition = itemPosition;
        adapter.setImages(images);
        viewPager.setAdapter(adapter);
        // ViewPager raises limits below 1 to 1, so one page on each side is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        // The adapter is attached before the indicator is set up and before the starting item is
        // chosen, because both depend on the pager's pages.
        indicator.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(itemPosition);
        viewPager.a(this);
    }

    @Override
    public void showVendorInfo(String name, String address, String company) {
        tvVendorName.setText(name);
        tvAddress.setText(address);
        // The third value is shown in the direction text view. setDirectionText later writes over
        // it.
        tvDirection.setText(company);
    }

    @Override
    public void setDirectionText(String direction) {
        tvDirection.setText(direction);
    }

    @Override
    public void onImageScaled(ImageView imageView, float focusX, float focusY) {
        // The image view and focus coordinates are ignored; any scale event counts as a tap for
        // the presenter.
        presenter.onImageTapped();
    }

    @Override
    public void setControlsVisible(boolean visible) {
        if (visible) {
            // showView makes each view visible first, so its slide back to 0 and fade-in can be
            // seen.
            showView(ibBack);
            showView(ibDirection);

            showView(tvVendorName);
            showView(tvAddress);
            showView(tvDirection);

            showView(indicator);

            showView(vGradientBottom);
            showView(vGradientTop);
        } else {
            // Bottom views slide down by the bottom gradient's height and top views slide up by
            // the top gradient's height, all while fading. For example, with a 120px bottom
            // gradient and an 80px top gradient, they move by +120 and -80. Before layout both
            // heights are 0, so the views just fade where they are.
            int translationY = vGradientBottom.getHeight();
            hideView(vGradientBottom, translationY);
            hideView(indicator, translationY);
            hideView(tvDirection, translationY);

            translationY = -(vGradientTop.getHeight());
            hideView(tvVendorName, translationY);
            hideView(tvAddress, translationY);
            hideView(vGradientTop, translationY);
            hideView(ibBack, translationY);
            hideView(ibDirection, translationY);
        }
    }

    @Override
    public void openUri(String uri) {
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static Intent createIntent(
            Context context,
            ArrayList<UiNearbyImageItem> images,
            int selectedIndex,
            long eventId,
            long vendorId,
            String vendorName,
            Building building
    ) {
        // The image list is wrapped with Parceler. The keys are plain string literals, which
        // whoever reads these extras must use exactly.
        return new Intent(context, ImageGalleryActivity.class)
                .putExtra("IMAGE_LIST", org.parceler.Parcels.wrap(images))
                .putExtra("BUILDING", building)
                .putExtra("STARTING_POSITION", selectedIndex)
                .putExtra("EVENT_ID", eventId)
                .putExtra("VENDOR_ID", vendorId)
                .putExtra("VENDOR_NAME", vendorName);
    }

    /**
     * Only the final page selection matters here, so scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reset zoom of the prior-selected page
        ImageGalleryPageView pageView = viewPager.findViewWithTag(currentPosition);
        // findViewWithTag compares tags with equals against the boxed index. Pages must carry
        // their position as an Integer tag, or nothing is found and no zoom is reset.
        if (pageView != null) pageView.resetZoom();

        // Update selected page
        currentPosition = position;
        // The presenter is told only after currentPosition holds the new index.
        presenter.onPageSelected(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showView(View view) {
        float translationY = 0;

        view.setVisibility(View.VISIBLE);
        // The listener only calls super, but setting it replaces the one hideView left on this
        // view's reused animator. Without it, a show would end by setting the view to GONE.
        view.animate().translationY(translationY).alpha(1f).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
    }

    private void hideView(View view, int yTranslation) {
        view.animate().translationY(yTranslation).alpha(0f).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE is set only after the fade ends, so the hidden view then takes no
                        // space and gets no touches.
                        view.setVisibility(View.GONE);
                    }
                });
    }
}
