package lo;

/**
 * What the explainer's presenter asks of FindaPelteriaDialogFragment.
 */
public interface CardMessage {

    void close();
}
