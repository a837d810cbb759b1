/*
 * Shows a bound PickerSection in the feedback view, and on continue passes that section's id to
 * CartView.selectEventLocation.
 */
package app.feedback;

import app.di.cart.CartView;
import app.pricing.PickerSection;

public class FeedbackPresenterImpl implements FeedbackPresenter {

    private final FeedbackView view;
    private final CartView navigator;
    private PickerSection section;

    public FeedbackPresenterImpl(FeedbackView view,
                                 CartView navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    @Override
    public void onContinue() {
        // Reads the section that bindOrder stored; if bindOrder has not run, section is null and
        // this throws NullPointerException.
        navigator.selectEventLocation(section.getId());
    }

    @Override
    public void bindOrder(PickerSection section) {
        this.section = section;
        // getSelected() must not return null here.
        view.showFeedbackForm(section.getItems(), section.getTitle(),
                section.getSubtitle(), section.getEnabled(), section.getSelected().locationLabel()
        );
    }

}
