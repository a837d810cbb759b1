package imagepage;

import com.qualafen.pelteria.ui.evnerel.imageslider.page.ImagePage;

import dagger.android.AndroidInjector;

/**
 * Injector of one image slider page; the pager adapter builds one per page it inflates.
 */
public interface ImagePageSubcomponent extends AndroidInjector<ImagePage> {
    abstract class Builder extends AndroidInjector.Builder<ImagePage> {
    }
}
