/*
 * Actions and state restoration that the QR coupon screen passes to its presenter.
 */
package evlavel;

import android.os.Bundle;

public interface EvlaVelPresenter {

    void onTermsClicked();
    void trackClose();
    void onQrSizeSelected(int size);
    void onDismiss();
    void onRestoreState(Bundle savedInstanceState);
}
