package lo;

/**
 * Presenter of FindaPelteriaDialogFragment, the location-permission explainer: its two buttons
 * and its destruction.
 */
public interface CardRequest {

    void onOkClicked();

    void onMaybeLaterClicked();

    void onDestroy();
}
