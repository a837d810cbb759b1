/*
 * Shows a list of identifiers in a ViewPager, inflating one ImagePage per position: a
 * StringIdentifier's value goes to loadImage and an IntIdentifier's value to showImageResource.
 * setItems swaps the list and notifies the pager, and the count stays zero until a list is given.
 */
package app.imageslider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.evnerel.imageslider.page.ImagePage;

import java.util.List;

import ids.IntIdentifier;
import ids.Identifier;
import ids.StringIdentifier;
import imagepage.ImagePageSubcomponent;
import javax.inject.Provider;

public class ImageSliderPagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    private final Provider<ImagePageSubcomponent.Builder> componentBuilderProvider;
    private List<Identifier> items;

    public ImageSliderPagerAdapter(final Context context, final Provider<ImagePageSubcomponent.Builder> componentBuilderProvider) {
        this.inflater = LayoutInflater.from(context);
        this.componentBuilderProvider = componentBuilderProvider;
    }

    private View createPage(final int position, final ViewGroup container) {
        ImagePage page = (ImagePage) inflater.inflate(R.layout.item_page_image, container, false);
        // Every page gets a new builder from the provider, is created into its own component and
        // injected before any image is set.
        page.inject(componentBuilderProvider.get().create(page));
        Identifier idHolder = items.get(position);
        // An identifier of any other type leaves the page without an image, but the page is still
        // returned and added.
        if (idHolder instanceof StringIdentifier) {
            page.loadImage(((StringIdentifier) idHolder).getValue());
        }
        else if (idHolder instanceof IntIdentifier) {
            page.showImageResource(((IntIdentifier) idHolder).getValue());
        }
        return page;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Pages are dropped rather than kept; instantiateItem inflates a new one whenever a
        // position is shown again.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View page = createPage(position, container);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    public void setItems(final List<Identifier> items) {
        // The list is kept by reference as given; a null list makes getCount report zero.
        this.items = items;
        notifyDataSetChanged();
    }

}
