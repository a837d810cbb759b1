/*
 * Performs member injection on a TortaTecItemView through AndroidInjector.
 */
package app.tortatec.presenter

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_item.TortaTecItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Installs TortaTecPresenterProvider so TortaTecItemView can be given a TortaTecPresenter.
 */
@Subcomponent(modules = [TortaTecPresenterProvider::class])
interface TortaTecItemViewInjector : AndroidInjector<TortaTecItemView> {
    /**
     * As an AndroidInjector.Builder, it seeds the view instance into the graph, so the view itself
     * can satisfy dependencies while it is injected.
     */
    @Subcomponent.Builder
    abstract class TortaTecItemInjectorBuilder : AndroidInjector.Builder<TortaTecItemView>()
}
