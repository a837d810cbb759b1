/*
 * Gives each list row an int type code; PickerSection returns 0, PickerOption 1,
 * DeliveryPricingItem 2.
 */
package app.pricing;

public interface ListItem {
  int getType();
}
