/*
 * Single-method contract for consuming one price row at a time.
 */
package dispatch;

import rows.PriceRow;

public interface Handler2 {
    void handle(PriceRow row);
}
