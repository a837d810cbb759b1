package app.injection

/**
 * Hands out the injected implementation under its interface, so the card depends only on
 * ItemPresenter.
 */
class PresenterBinder {

    fun bindPresenter(presenter: HorizontalContainerPresenter): ItemPresenter {
        return presenter
    }
}
