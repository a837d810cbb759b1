/*
 * Dagger module binding PopupMenuItemOptionPresenter to PopupMenuItemOptionPresenterImpl,
 * installed by the option view's subcomponent.
 */
package app.popupmenuitem.presenter

import dagger.Module
import dagger.Provides

@Module
class PopupMenuItemOptionPresenterProvider {
    @Provides
    fun providePresenter(presenter: PopupMenuItemOptionPresenterImpl): PopupMenuItemOptionPresenter = presenter
}
