/*
 * Routes each price row to exactly one Callbacks method, chosen by the row's flags.
 */
package dispatch;

import rows.PriceRow;

public class DispatchHandler implements Handler2 {
    private final Callbacks callbacks;
    
    public DispatchHandler(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
    
    @Override
    public void handle(PriceRow row) {
        // Primary is checked first, so a row flagged both ways goes to onPrimary.
        if (row.isPrimary()) {
            callbacks.onPrimary(row);
        } else if (row.isSecondary()) {
            callbacks.onSecondary(row);
        } else {
            callbacks.onFallback(row);
        }
    }
}
