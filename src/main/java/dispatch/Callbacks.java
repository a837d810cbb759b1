/*
 * Receives a price row routed by kind: primary, secondary or fallback.
 */
package dispatch;

import rows.PriceRow;

public interface Callbacks {
    void onPrimary(PriceRow row);
    void onFallback(PriceRow row);
    void onSecondary(PriceRow row);
}
