/*
 * Contract shared by the verification presenters: start a send, cancel it, decide whether it is
 * offered, and label it, with results reported through VerifyCallback.
 */
package app.verify;

public interface VerifyPresenter {
    void verify(VerifyCallback callback);

    void dispose();

    boolean canVerify();

    String getTitle();

    String getResendLabel();

    interface VerifyCallback {
        void onSuccess(String message);

        void onError(String message);
    }
}
