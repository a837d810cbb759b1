/*
 * Renders the feedback form; FeedbackPresenterImpl passes the section subtitle as currentOrder and
 * the selected location label as headerText.
 */
package app.feedback;

import java.util.List;

import app.pricing.PickerOption;

public interface FeedbackView {
    void showFeedbackForm(List<PickerOption> pickerOptions,
                          String title, String currentOrder,
                          boolean areCardsActive,
                          String headerText);
}
