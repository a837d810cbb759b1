/*
 * Holds the field values behind DeliveryPricingItem and gives it value semantics: null checks at
 * construction, field-by-field equals and hashCode, and a readable toString. It stays abstract
 * because it doesn't implement Parcelable's methods; ParcelableDeliveryPricingItem completes it.
 * Its nested builder gathers values through chained setters and, on build(), reports every missing
 * required value in one exception before constructing the parcelable subclass.
 * totalCommissionCents is the only field that may be null, both in the builder and in the
 * constructor.
 */
package app.pricing;

abstract class DeliveryPricingItemValue extends DeliveryPricingItem {
  private final String subtotalCents;
  private final String taxCents;
  private final String deliveryFeeCents;
  private final String totalCommissionCents;
  private final String subsidyCents;
  private final String promotionCents;
  private final String gratuityCents;
  private final String totalCents;
  /**
   * Boxed to match the accessor's type, but the constructor rejects null, so unboxing it elsewhere
   * does not throw.
   */
  private final Integer totalCentsValue;
  private final boolean showDelivery;
  private final boolean showSubsidy;
  private final boolean showPromotion;
  private final boolean showGratuity;

  /**
   * The checks run in field order, so the first null argument decides which NullPointerException
   * message is thrown; the four flags are primitives and need no check.
   */
  DeliveryPricingItemValue(
      String subtotalCents,
      String taxCents,
      String deliveryFeeCents,
      String totalCommissionCents,
      String subsidyCents,
      String promotionCents,
      String gratuityCents,
      String totalCents,
      Integer totalCentsValue,
      boolean showDelivery,
      boolean showSubsidy,
      boolean showPromotion,
      boolean showGratuity) {
    if (subtotalCents == null) {
      throw new NullPointerException("Null subtotalCents");
    }
    this.subtotalCents = subtotalCents;
    if (taxCents == null) {
      throw new NullPointerException("Null taxCents");
    }
    this.taxCents = taxCents;
    if (deliveryFeeCents == null) {
      throw new NullPointerException("Null deliveryFeeCents");
    }
    this.deliveryFeeCents = deliveryFeeCents;
    // The one field stored without a null check; equals, hashCode and the parcel code each handle
    // its null case.
    this.totalCommissionCents = totalCommissionCents;
    if (subsidyCents == null) {
      throw new NullPointerException("Null subsidyCents");
    }
    this.subsidyCents = subsidyCents;
    if (promotionCents == null) {
      throw new NullPointerException("Null promotionCents");
    }
    this.promotionCents = promotionCents;
    if (gratuityCents == null) {
      throw new NullPointerException("Null gratuityCents");
    }
    this.gratuityCents = gratuityCents;
    if (totalCents == null) {
      throw new NullPointerException("Null totalCents");
    }
    this.totalCents = totalCents;
    if (totalCentsValue == null) {
      throw new NullPointerException("Null totalCentsValue");
    }
    this.totalCentsValue = totalCentsValue;
    this.showDelivery = showDelivery;
    this.showSubsidy = showSubsidy;
    this.showPromotion = showPromotion;
    this.showGratuity = showGratuity;
  }

  @Override
  String getSubtotalCents() {
    return subtotalCents;
  }

  @Override
  String getTaxCents() {
    return taxCents;
  }

  @Override
  String getDeliveryFeeCents() {
    return deliveryFeeCents;
  }

  @Override
  String getTotalCommissionCents() {
    return totalCommissionCents;
  }

  @Override
  String getSubsidyCents() {
    return subsidyCents;
  }

  @Override
  String getPromotionCents() {
    return promotionCents;
  }

  @Override
  String getGratuityCents() {
    return gratuityCents;
  }

  @Override
  String getTotalCents() {
    return totalCents;
  }

  @Override
  Integer getTotalCentsValue() {
    return totalCentsValue;
  }

  @Override
  boolean showsDelivery() {
    return showDelivery;
  }

  @Override
  boolean showsSubsidy() {
    return showSubsidy;
  }

  @Override
  boolean showsPromotion() {
    return showPromotion;
  }

  @Override
  boolean showsGratuity() {
    return showGratuity;
  }

  /**
   * Prints the label UiDeliveryPricingItem rather than the class name, followed by all thirteen
   * fields; a null commission prints as the text null.
   */
  @Override
  public String toString() {
    return "UiDeliveryPricingItem{"
        + "subtotalCents=" + subtotalCents + ", "
        + "taxCents=" + taxCents + ", "
        + "deliveryFeeCents=" + deliveryFeeCents + ", "
        + "totalCommissionCents=" + totalCommissionCents + ", "
        + "subsidyCents=" + subsidyCents + ", "
        + "promotionCents=" + promotionCents + ", "
        + "gratuityCents=" + gratuityCents + ", "
        + "totalCents=" + totalCents + ", "
        + "totalCentsValue=" + totalCentsValue + ", "
        + "showDelivery=" + showDelivery + ", "
        + "showSubsidy=" + showSubsidy + ", "
        + "showPromotion=" + showPromotion + ", "
        + "showGratuity=" + showGratuity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any DeliveryPricingItem through its accessors, not just this class, so two
    // implementations holding equal values compare equal.
    if (o instanceof DeliveryPricingItem) {
      DeliveryPricingItem that = (DeliveryPricingItem) o;
      // Every field except totalCommissionCents is non-null by construction, so equals is called
      // on it directly; the commission gets a null-aware comparison where two nulls count as
      // equal.
      return this.subtotalCents.equals(that.getSubtotalCents())
           && this.taxCents.equals(that.getTaxCents())
           && this.deliveryFeeCents.equals(that.getDeliveryFeeCents())
           && (this.totalCommissionCents == null ? that.getTotalCommissionCents() == null : this.totalCommissionCents.equals(that.getTotalCommissionCents()))
           && this.subsidyCents.equals(that.getSubsidyCents())
           && this.promotionCents.equals(that.getPromotionCents())
           && this.gratuityCents.equals(that.getGratuityCents())
           && this.totalCents.equals(that.getTotalCents())
           && this.totalCentsValue.equals(that.getTotalCentsValue())
           && this.showDelivery == that.showsDelivery()
           && this.showSubsidy == that.showsSubsidy()
           && this.showPromotion == that.showsPromotion()
           && this.showGratuity == that.showsGratuity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals: multiply by 1000003, then XOR in each field's
    // hash, letting int overflow wrap. The first step turns h from 1 into 1000003, which is then
    // XORed with subtotalCents.hashCode(), and so on for each later field.
    int h = 1;
    h *= 1000003;
    h ^= subtotalCents.hashCode();
    h *= 1000003;
    h ^= taxCents.hashCode();
    h *= 1000003;
    h ^= deliveryFeeCents.hashCode();
    h *= 1000003;
    // A null commission contributes 0, which keeps the hash consistent with equals treating two
    // nulls as equal.
    h ^= (totalCommissionCents == null) ? 0 : totalCommissionCents.hashCode();
    h *= 1000003;
    h ^= subsidyCents.hashCode();
    h *= 1000003;
    h ^= promotionCents.hashCode();
    h *= 1000003;
    h ^= gratuityCents.hashCode();
    h *= 1000003;
    h ^= totalCents.hashCode();
    h *= 1000003;
    h ^= totalCentsValue.hashCode();
    h *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= showDelivery ? 1231 : 1237;
    h *= 1000003;
    h ^= showSubsidy ? 1231 : 1237;
    h *= 1000003;
    h ^= showPromotion ? 1231 : 1237;
    h *= 1000003;
    h ^= showGratuity ? 1231 : 1237;
    return h;
  }

  /**
   * Required string and Integer setters reject null at once, so a bad value fails where it is
   * passed in; build() then catches anything that was never set.
   */
  static class DeliveryPricingItemBuilder extends DeliveryPricingItem.Builder {
    private String subtotalCents;
    private String taxCents;
    private String deliveryFeeCents;
    private String totalCommissionCents;
    private String subsidyCents;
    private String promotionCents;
    private String gratuityCents;
    private String totalCents;
    private Integer totalCentsValue;
    /**
     * Boxed Boolean so that null means the flag was never set, letting build() tell an unset flag
     * from false.
     */
    private Boolean showDelivery;
    private Boolean showSubsidy;
    private Boolean showPromotion;
    private Boolean showGratuity;

    DeliveryPricingItemBuilder() {
    }

    @Override
    DeliveryPricingItem.Builder setSubtotalCents(String subtotalCents) {
      if (subtotalCents == null) {
        throw new NullPointerException("Null subtotalCents");
      }
      this.subtotalCents = subtotalCents;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setTaxCents(String taxCents) {
      if (taxCents == null) {
        throw new NullPointerException("Null taxCents");
      }
      this.taxCents = taxCents;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setDeliveryFeeCents(String deliveryFeeCents) {
      if (deliveryFeeCents == null) {
        throw new NullPointerException("Null deliveryFeeCents");
      }
      this.deliveryFeeCents = deliveryFeeCents;
      return this;
    }

    /**
     * No null check here: the commission is optional and may be left unset or set to null.
     */
    @Override
    DeliveryPricingItem.Builder setTotalCommissionCents(String totalCommissionCents) {
      this.totalCommissionCents = totalCommissionCents;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setSubsidyCents(String subsidyCents) {
      if (subsidyCents == null) {
        throw new NullPointerException("Null subsidyCents");
      }
      this.subsidyCents = subsidyCents;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setPromotionCents(String promotionCents) {
      if (promotionCents == null) {
        throw new NullPointerException("Null promotionCents");
      }
      this.promotionCents = promotionCents;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setGratuityCents(String gratuityCents) {
      if (gratuityCents == null) {
        throw new NullPointerException("Null gratuityCents");
      }
      this.gratuityCents = gratuityCents;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setTotalCents(String totalCents) {
      if (totalCents == null) {
        throw new NullPointerException("Null totalCents");
      }
      this.totalCents = totalCents;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setTotalCentsValue(Integer totalCentsValue) {
      if (totalCentsValue == null) {
        throw new NullPointerException("Null totalCentsValue");
      }
      this.totalCentsValue = totalCentsValue;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setShowDelivery(boolean showDelivery) {
      this.showDelivery = showDelivery;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setShowSubsidy(boolean showSubsidy) {
      this.showSubsidy = showSubsidy;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setShowPromotion(boolean showPromotion) {
      this.showPromotion = showPromotion;
      return this;
    }

    @Override
    DeliveryPricingItem.Builder setShowGratuity(boolean showGratuity) {
      this.showGratuity = showGratuity;
      return this;
    }

    @Override
    DeliveryPricingItem build() {
      // Collects the name of each unset required property, each with a leading space, so a single
      // exception lists them all. With only taxCents and showGratuity unset, the message reads
      // "Missing required properties: taxCents showGratuity".
      String missing = "";
      if (this.subtotalCents == null) {
        missing += " subtotalCents";
      }
      if (this.taxCents == null) {
        missing += " taxCents";
      }
      if (this.deliveryFeeCents == null) {
        missing += " deliveryFeeCents";
      }
      if (this.subsidyCents == null) {
        missing += " subsidyCents";
      }
      if (this.promotionCents == null) {
        missing += " promotionCents";
      }
      if (this.gratuityCents == null) {
        missing += " gratuityCents";
      }
      if (this.totalCents == null) {
        missing += " totalCents";
      }
      if (this.totalCentsValue == null) {
        missing += " totalCentsValue";
      }
      if (this.showDelivery == null) {
        missing += " showDelivery";
      }
      if (this.showSubsidy == null) {
        missing += " showSubsidy";
      }
      if (this.showPromotion == null) {
        missing += " showPromotion";
      }
      if (this.showGratuity == null) {
        missing += " showGratuity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean flags unbox without error here because the checks above have already thrown
      // for any null one. Building the parcelable subclass means each built item can be written to
      // a Parcel.
      return new ParcelableDeliveryPricingItem(
          this.subtotalCents,
          this.taxCents,
          this.deliveryFeeCents,
          this.totalCommissionCents,
          this.subsidyCents,
          this.promotionCents,
          this.gratuityCents,
          this.totalCents,
          this.totalCentsValue,
          this.showDelivery,
          this.showSubsidy,
          this.showPromotion,
          this.showGratuity);
    }
  }

}
