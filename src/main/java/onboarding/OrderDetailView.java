package onboarding;

import allalor.ActionView;

/**
 * The first constructor argument of OnboardingPresenter, supplied through
 * OrderDetailPresenterFactory.
 */
public interface OrderDetailView extends ActionView {

    void showOrderDetails();

    void showRestaurantName(String restaurantName);

    void showEmptyCart();

    void navigateToHome();

    void retry();
}
