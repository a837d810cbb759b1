/*
 * Supplies the splash ViewPager with pages built from parallel title, description and image arrays
 * indexed by position. The pager reference is captured when instantiateItem first runs, so
 * showNextPage does nothing until a page exists. Each page is tagged with its position, and that
 * tag is how showNextPage finds the view whose texts should fade in.
 */
package pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.splash.pager.view.SplashPageView;

import imageloading.ImageLoader;

/**
 * The splash screen's intro pages: each one a SplashPageView with a picture, a title and a short
 * description of what the app does. showNextPage moves the pager on by one page and fades that
 * page's texts in; on the last page it stays.
 */
public class SplashPagerAdapter<V extends SplashPageView> extends PagerAdapter {

    /**
     * TITLES, DESCRIPTIONS and IMAGES are read at the same index, so they must stay the same
     * length. getCount uses TITLES alone.
     */
    private static final int[] TITLES = {
            R.string.splash_page_menus_title,
            R.string.splash_page_order_title,
            R.string.splash_page_discounts_title
    };

    private static final int[] DESCRIPTIONS = {
            R.string.splash_page_menus_desc,
            R.string.splash_page_order_desc,
            R.string.splash_page_discounts_desc
    };

    private static final int[] IMAGES = {
            R.drawable.food_placeholder,
            R.drawable.food_placeholder,
            R.drawable.food_placeholder
    };

    private final Context context;
    private final ImageLoader imageLoader;
    private ViewPager pager;

    public SplashPagerAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /**
     * With three pages, a call on page 1 moves to page 2 and fades its texts. On page 2, next is
     * 3, which is at least the count, so nothing happens.
     */
    public void showNextPage() {
        if (pager == null) {
            return;
        }
        int next = pager.getCurrentItem() + 1;
        if (next >= getCount()) {
            return;
        }
        pager.setCurrentItem(next, true);
        // The tag was stored as a boxed position, and the lookup compares with equals. If the
        // pager has not instantiated that page, the result is not a SplashPageView and no fade
        // runs.
        View page = pager.findViewWithTag(next);
        if (page instanceof SplashPageView) {
            ((SplashPageView) page).fadeInTexts();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (container instanceof ViewPager) {
            // Keeps the container so showNextPage can later move it.
            pager = (ViewPager) container;
        }
        // The unchecked cast assumes the layout's root is of type V.
        V page = (V) LayoutInflater.from(context).inflate(R.layout.view_splash_page, container, false);
        ((TextView) page.findViewById(R.id.tv_splash_title)).setText(TITLES[position]);
        ((TextView) page.findViewById(R.id.tv_splash_desc)).setText(DESCRIPTIONS[position]);
        imageLoader.loadResource(IMAGES[position], (ImageView) page.findViewById(R.id.iv_splash_image));
        // This tag is what showNextPage looks up.
        page.setTag(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view itself is the key object returned by instantiateItem, so it is removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
