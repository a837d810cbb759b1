/*
 * Abstract OrderOption base that stores the three values in final fields and supplies the
 * accessors OrderOption reads. Its nested Builder collects values through chained setters, and
 * build creates a ParcelableOrderOption from them.
 */
package orderitems;

abstract class UiOrderOptionBase extends OrderOption {

    private final String optionName;
    private final String optionPrice;
    private final boolean hidePrice;

    UiOrderOptionBase(String optionName, String optionPrice, boolean hidePrice) {
        this.optionName = optionName;
        this.optionPrice = optionPrice;
        this.hidePrice = hidePrice;
    }

    @Override
    boolean hidePriceFlag() {
        return hidePrice;
    }

    @Override
    String optionNameValue() {
        return optionName;
    }

    @Override
    String optionPriceValue() {
        return optionPrice;
    }

    @Override
    public String toString() {
        return "UiOrderOption{"
                + "optionName=" + optionName
                + ", optionPrice=" + optionPrice
                + ", hidePrice=" + hidePrice
                + "}";
    }

    static class Builder extends OrderOption.Builder {

        private String optionName;
        private String optionPrice;
        /**
         * A boxed Boolean, so an unset flag stays null and build can detect it.
         */
        private Boolean hidePrice;

        @Override
        OrderOption build() {
            // Only hidePrice is required; optionName and optionPrice may stay null. The string
            // collects missing names, so calling build without hidePrice throws "Missing required
            // properties: hidePrice".
            String missing = "";

            if (hidePrice == null) {
                missing += " hidePrice";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableOrderOption(optionName, optionPrice, this.hidePrice);
        }

        @Override
        OrderOption.Builder hidePrice(boolean hidePrice) {
            // Autoboxed to a non-null Boolean, which marks the flag as set.
            this.hidePrice = hidePrice;
            return this;
        }

        @Override
        OrderOption.Builder optionName(String optionName) {
            this.optionName = optionName;
            return this;
        }

        @Override
        OrderOption.Builder optionPrice(String optionPrice) {
            this.optionPrice = optionPrice;
            return this;
        }
    }

}
