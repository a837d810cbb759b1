/*
 * Screen-side operations JoinPresenterImpl needs: showing an error message and closing the screen.
 */
package app.join;

public interface JoinView {
    void showError(String message);

    void close();
}
