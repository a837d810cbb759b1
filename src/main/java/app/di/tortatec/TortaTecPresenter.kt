package app.di.tortatec

/**
 * The pop-up checkout presenter as the fragment and the cart's row presenters see it. The
 * add-payment row's completion leads here to adding a card.
 */
interface TortaTecPresenter : TortaTecView {
    // The add-payment row.
    override fun onComplete() = onAddCardClicked()
}
