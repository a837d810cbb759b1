/*
 * Presenter contract whose bindOrder must run before onContinue, as FeedbackPresenterImpl
 * requires.
 */
package app.feedback;

import app.pricing.PickerSection;

public interface FeedbackPresenter {

    void onContinue();

    void bindOrder(PickerSection section);

}
