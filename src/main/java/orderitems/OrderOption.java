/*
 * Value type for one order option: a name, a price and a hide-price flag, read through abstract
 * accessors that UiOrderOptionBase implements. The of method runs the builder and always sets
 * hidePrice, so the required-property check in build passes. equals and hashCode handle a null
 * name or price.
 */
package orderitems;

import android.os.Parcelable;

import app.password.validation.StringUtils;

public abstract class OrderOption implements Parcelable {

    static OrderOption.Builder builder() {
        return new UiOrderOptionBase.Builder();
    }

    public static OrderOption of(String optionName, String optionPrice, boolean hidePrice) {
        return OrderOption.builder()
                .optionName(optionName)
                .optionPrice(optionPrice)
                .hidePrice(hidePrice)
                .build();
    }

    abstract String optionNameValue();

    abstract String optionPriceValue();

    abstract boolean hidePriceFlag();

    public boolean isHidePrice() {
        return hidePriceFlag();
    }


    public String getOptionName() {
        return optionNameValue();
    }

    public String getOptionPrice() {
        return optionPriceValue();
    }


    @Override
    public boolean equals(Object o) {
        // instanceof accepts any subclass, so options of different concrete classes are equal when
        // their three values match; null returns false.
        if (!(o instanceof OrderOption)) {
            return false;
        }
        OrderOption that = (OrderOption) o;
        return StringUtils.equalsNullSafe(getOptionName(), that.getOptionName())
                && StringUtils.equalsNullSafe(getOptionPrice(), that.getOptionPrice())
                && isHidePrice() == that.isHidePrice();
    }

    @Override
    public int hashCode() {
        // Starts at 0x11, XORs in each string's hash (1 for null), multiplies by 31, then adds 1
        // when the price is hidden. For example, a null name and price with the price shown give
        // ((17 ^ 1) ^ 1) * 31 = 527.
        int h = 0x11;
        h ^=  ((getOptionName() == null) ? 1 : getOptionName().hashCode());
        h ^=  ((getOptionPrice() == null) ? 1 : getOptionPrice().hashCode());
        h *= 31;
        h += (isHidePrice() ? 1 : 0);
        return h;
    }


    static abstract class Builder {

        abstract Builder optionName(String optionName);

        abstract Builder optionPrice(String optionPrice);

        abstract Builder hidePrice(boolean hidePrice);

        abstract OrderOption build();
    }

}
