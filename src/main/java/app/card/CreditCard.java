package app.card;

import android.os.Parcelable;

public abstract class CreditCard implements Parcelable {

    /**
     * Parameter order differs from the constructor: imageResId comes before defaultCard and
     * isEditing.
     */
    public static CreditCard create(final long creditCardId,
                                    final String name,
                                    final String lastFour,
                                    final int imageResId,
                                    final boolean defaultCard,
                                    final boolean isEditing) {
        // Goes through the builder, so a null name or lastFour throws NullPointerException.
        return builder().setId(creditCardId).setName(name).setLastFour(lastFour)
                .setImageResId(imageResId).setDefaultCard(defaultCard).setEditing(isEditing)
                .build();
    }

    public static CreditCardBuilder builder() {
        // Each call returns a new, empty builder.
        return new BaseCreditCard.Builder();
    }

    /**
     * Reads only the given card, never this one, and returns a new card with just defaultCard
     * replaced.
     */
    private CreditCard copyWithDefault(final CreditCard uiCreditCard, final boolean defaultCreditCard) {
        return create(uiCreditCard.getIdValue(),
                uiCreditCard.getNameValue(),
                uiCreditCard.getLastFourValue(),
                uiCreditCard.getImageResIdValue(),
                defaultCreditCard,
                uiCreditCard.isEditing());
    }

    /**
     * Like copyWithDefault, but replaces only isEditing.
     */
    private CreditCard copyWithEditingState(final CreditCard uiCreditCard, final boolean editing) {
        return create(uiCreditCard.getIdValue(),
                uiCreditCard.getNameValue(),
                uiCreditCard.getLastFourValue(),
                uiCreditCard.getImageResIdValue(),
                uiCreditCard.isDefaultCard(),
                editing);
    }

    /**
     * The Value getters only forward to the abstract getters.
     */
    public long getIdValue() {
        return getId();
    }

    public int getImageResIdValue() {
        return getImageResId();
    }

    public String getLastFourValue() {
        return getLastFour();
    }

    public String getNameValue() {
        return getName();
    }

    public boolean isDefaultCardValue() {
        return isDefaultCard();
    }

    /**
     * Copies uiCreditCard rather than the receiver. The receiver is left unchanged.
     */
    public CreditCard withDefaultCard(final CreditCard uiCreditCard, final boolean defaultCreditCard) {
        return copyWithDefault(uiCreditCard, defaultCreditCard);
    }

    public CreditCard withEditing(final CreditCard uiCreditCard, final boolean editing) {
        return copyWithEditingState(uiCreditCard, editing);
    }

    /**
     * Credit card id
     *
     * @return credit card id
     */
    public abstract long getId();

    /**
     * Credit card name
     *
     * @return name
     */
    public abstract String getName();

    /**
     * Last four digits of the credit card
     *
     * @return last four
     */
    public abstract String getLastFour();

    /**
     * Whether or not this is the default credit card
     *
     * @return default or not
     */
    public abstract boolean isDefaultCard();

    /**
     * Whether this credit card is currently editing
     *
     * @return isEditing credit card
     */
    public abstract boolean isEditing();

    /**
     * Credit card image resource id
     *
     * @return image id
     */
    public abstract int getImageResId();

    /**
     * build() throws IllegalStateException unless every setter has been called at least once.
     */
    public interface CreditCardBuilder {

        /**
         * Credit card id
         *
         * @param id credit card id
         * @return builder
         */
        CreditCardBuilder setId(long id);

        /**
         * Builds the card from the builder
         *
         * @return uiCreditCard with properties of builder
         */
        CreditCard build();

        /**
         * Whether this credit card is currently editing
         *
         * @param isEditing credit card
         * @return builder
         */
        CreditCardBuilder setEditing(boolean isEditing);

        /**
         * Last four digits of the credit card
         *
         * @param lastFour last four
         * @return builder
         */
        CreditCardBuilder setLastFour(String lastFour);

        /**
         * Whether or not this is the default credit card
         *
         * @param isDefault default or not
         * @return builder
         */
        CreditCardBuilder setDefaultCard(boolean isDefault);

        /**
         * Credit card image resource id
         *
         * @param imageId image id
         * @return builder
         */
        CreditCardBuilder setImageResId(int imageId);

        /**
         * Credit card name
         *
         * @param name name
         * @return builder
         */
        CreditCardBuilder setName(String name);

    }

}
