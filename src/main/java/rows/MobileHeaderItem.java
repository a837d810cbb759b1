package rows;

/**
 * Header row of an order's details (view type 8): order id, vendor names, the pickup (or
 * cancellation) time already formatted, the instruction or cancellation text, and whether the
 * order was declined or canceled.
 */
public class MobileHeaderItem implements ListItem {

  private final String pickupId;
  private final String vendorNames;
  private final String time;
  private final String instruction;
  private final boolean isCanceled;

  public MobileHeaderItem(String pickupId, String vendorNames, String time, String instruction,
      boolean isCanceled) {
    this.pickupId = pickupId;
    this.vendorNames = vendorNames;
    this.time = time;
    this.instruction = instruction;
    this.isCanceled = isCanceled;
  }

  @Override
  public int getViewType() {
    return 8;
  }

  public String getPickupId() {
    return pickupId;
  }

  public String getVendorNames() {
    return vendorNames;
  }

  public String getTime() {
    return time;
  }

  public String getInstruction() {
    return instruction;
  }

  public boolean isCanceled() {
    return isCanceled;
  }
}
