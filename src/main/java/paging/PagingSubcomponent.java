package paging;

import com.qualafen.pelteria.view.list.paging.PagingProgressView;

import dagger.android.AndroidInjector;

/**
 * Injector for PagingProgressView; dagger-android uses the Builder to create it.
 */
public interface PagingSubcomponent extends AndroidInjector<PagingProgressView> {
  abstract class Builder extends AndroidInjector.Builder<PagingProgressView> {}
}
