/*
 * Describes one immutable, parcelable pricing row for a list: amount strings for subtotal, tax,
 * delivery fee, commission, subsidy, promotion, gratuity and total, a numeric total, and four
 * flags for which optional lines show. Each public getter just returns a package-private abstract
 * accessor, which the value subclass implements from its fields. Items come from create(), which
 * sends every argument through a builder. The builder's build() checks that required values are
 * present and returns the parcelable implementation.
 */
package app.pricing;

import android.os.Parcelable;

public abstract class DeliveryPricingItem implements ListItem, Parcelable {
  abstract String getSubtotalCents();

  public String getSubtotal() {
    return getSubtotalCents();
  }

  abstract String getTaxCents();

  public String getTax() {
    return getTaxCents();
  }

  abstract String getDeliveryFeeCents();

  public String getDeliveryFee() {
    return getDeliveryFeeCents();
  }

  abstract String getTotalCommissionCents();

  public String getTotalCommission() {
    return getTotalCommissionCents();
  }

  abstract String getSubsidyCents();

  public String getSubsidy() {
    return getSubsidyCents();
  }

  abstract String getPromotionCents();

  public String getPromotion() {
    return getPromotionCents();
  }

  abstract String getGratuityCents();

  public String getGratuity() {
    return getGratuityCents();
  }

  abstract String getTotalCents();

  public String getTotal() {
    return getTotalCents();
  }

  /**
   * The total as a number, next to the total string; the value class rejects null for it.
   */
  abstract Integer getTotalCentsValue();

  public Integer getTotalValue() {
    return getTotalCentsValue();
  }

  abstract boolean showsDelivery();

  public boolean isShowDelivery() {
    return showsDelivery();
  }

  abstract boolean showsSubsidy();

  public boolean isShowSubsidy() {
    return showsSubsidy();
  }

  abstract boolean showsPromotion();

  public boolean isShowPromotion() {
    return showsPromotion();
  }

  abstract boolean showsGratuity();

  public boolean isShowGratuity() {
    return showsGratuity();
  }

  /**
   * The parameter order differs from the builder and constructor: totalCentsValue comes last here,
   * after the four flags. A null for any string other than totalCommissionCents, or a null
   * totalCentsValue, throws NullPointerException from the matching setter before build() runs.
   */
  public static DeliveryPricingItem create(
      String subtotalCents,
      String taxCents,
      String deliveryFeeCents,
      String totalCommissionCents,
      String subsidyCents,
      String promotionCents,
      String gratuityCents,
      String totalCents,
      boolean showsDelivery,
      boolean showsSubsidy,
      boolean showsPromotion,
      boolean showsGratuity,
      Integer totalCentsValue) {
    return DeliveryPricingItem.builder()
        .setSubtotalCents(subtotalCents)
        .setTaxCents(taxCents)
        .setDeliveryFeeCents(deliveryFeeCents)
        .setTotalCommissionCents(totalCommissionCents)
        .setSubsidyCents(subsidyCents)
        .setPromotionCents(promotionCents)
        .setGratuityCents(gratuityCents)
        .setTotalCents(totalCents)
        .setTotalCentsValue(totalCentsValue)
        .setShowDelivery(showsDelivery)
        .setShowSubsidy(showsSubsidy)
        .setShowPromotion(showsPromotion)
        .setShowGratuity(showsGratuity)
        .build();
  }

  /**
   * The one way to get a builder; returns the concrete builder nested in DeliveryPricingItemValue.
   */
  static Builder builder() {
    return new DeliveryPricingItemValue.DeliveryPricingItemBuilder();
  }

  /**
   * Every setter returns the builder for chaining; build() is where values never set are reported.
   */
  static abstract class Builder {
    abstract Builder setSubtotalCents(String subtotalCents);

    abstract Builder setTaxCents(String taxCents);

    abstract Builder setDeliveryFeeCents(String deliveryFeeCents);

    abstract Builder setTotalCommissionCents(String totalCommissionCents);

    abstract Builder setSubsidyCents(String subsidyCents);

    abstract Builder setPromotionCents(String promotionCents);

    abstract Builder setGratuityCents(String gratuityCents);

    abstract Builder setTotalCents(String totalCents);

    abstract Builder setTotalCentsValue(Integer totalCents);

    abstract Builder setShowDelivery(boolean showDelivery);

    abstract Builder setShowSubsidy(boolean showSubsidy);

    abstract Builder setShowPromotion(boolean showPromotion);

    abstract Builder setShowGratuity(boolean showGratuity);

    abstract DeliveryPricingItem build();
  }

  @Override
  public int getType() {
    // Type code 2 sets this row apart from PickerSection (0) and PickerOption (1) among ListItem
    // values.
    return 2;
  }
}
