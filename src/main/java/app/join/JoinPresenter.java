/*
 * Operations JoinPresenterImpl provides for the join screen: tracking, closing, phone submission
 * and cleanup.
 */
package app.join;

public interface JoinPresenter {

    void trackScreen();

    void onClose();

    void submitPhone(String phone);

    void clear();
}
