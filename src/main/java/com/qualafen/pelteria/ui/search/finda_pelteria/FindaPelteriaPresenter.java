package com.qualafen.pelteria.ui.search.finda_pelteria;

import lo.CardMessage;
import lo.CardRequest;

import search.SearchLocationPresenter;

/**
 * Presenter of the location-permission explainer shown over the location search. OK asks the
 * search screen to request the permission (the search presenter closes this dialog when the answer
 * comes back); Maybe later only closes the dialog, so it is offered again on the next start.
 */
public class FindaPelteriaPresenter implements CardRequest {

    private final CardMessage view;
    private final SearchLocationPresenter searchPresenter;

    public FindaPelteriaPresenter(CardMessage view, SearchLocationPresenter searchPresenter) {
        this.view = view;
        this.searchPresenter = searchPresenter;
    }

    @Override
    public void onOkClicked() {
        searchPresenter.onRequestLocationPermission();
    }

    @Override
    public void onMaybeLaterClicked() {
        view.close();
    }

    @Override
    public void onDestroy() {
        // Nothing is held beyond the view and the search presenter, both owned by the screen.
    }
}
