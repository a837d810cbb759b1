/*
 * Holds the six immutable fields of a card and gives them value equality, hashing and text, while
 * the nested Builder collects the same fields and produces a ParcelableCreditCard. Builder fields
 * are boxed so that null marks a property never set, and build reports every missing one in a
 * single exception. Both the builder setters and the constructor reject a null name or lastFour,
 * so a built card always has non-null strings, which equals and hashCode dereference without
 * checks.
 */
package app.card;

abstract class BaseCreditCard extends CreditCard {

    private final long id;
    private final String name;
    private final String lastFour;
    private final boolean defaultCard;
    private final boolean isEditing;
    private final int imageResId;

    static class Builder implements CreditCardBuilder {

        /**
         * Boxed types let null mean unset; build checks each of the six for null before
         * constructing.
         */
        private Long id;
        private String name;
        private String lastFour;
        private Boolean defaultCard;
        private Boolean isEditing;
        private Integer imageResId;

        @Override
        public CreditCardBuilder setId(final long id) {
            this.id = id;
            return this;
        }

        @Override
        public CreditCard build() {
            // Names of unset properties are appended with a leading space; if only name and
            // lastFour were never set, the message becomes "Missing required properties: name
            // lastFour".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (name == null) {
                missing += " name";
            }
            if (lastFour == null) {
                missing += " lastFour";
            }
            if (defaultCard == null) {
                missing += " defaultCard";
            }
            if (isEditing == null) {
                missing += " isEditing";
            }
            if (imageResId == null) {
                missing += " imageResId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot meet null here because every field was checked above.
            return new ParcelableCreditCard(id, name, lastFour, defaultCard, isEditing, imageResId);
        }

        @Override
        public CreditCardBuilder setEditing(final boolean editing) {
            this.isEditing = editing;
            return this;
        }

        @Override
        public CreditCardBuilder setLastFour(final String lastFour) {
            // Null is rejected at set time, so a null name or lastFour fails here with a
            // NullPointerException instead of being reported as missing by build.
            if (lastFour == null) {
                throw new NullPointerException("Null lastFour");
            }
            this.lastFour = lastFour;
            return this;
        }

        @Override
        public CreditCardBuilder setDefaultCard(final boolean defaultCard) {
            this.defaultCard = defaultCard;
            return this;
        }

        @Override
        public CreditCardBuilder setImageResId(final int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        @Override
        public CreditCardBuilder setName(final String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

    }

    BaseCreditCard(final long id,
                   final String name,
                   final String lastFour,
                   final boolean defaultCard,
                   final boolean isEditing,
                   final int imageResId) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (lastFour == null) {
            throw new NullPointerException("Null lastFour");
        }
        this.lastFour = lastFour;
        this.defaultCard = defaultCard;
        this.isEditing = isEditing;
        this.imageResId = imageResId;
    }

    @Override
    public boolean isDefaultCard() {
        return defaultCard;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CreditCard and compares through its getters, so a card of another subclass
        // holding the same six values counts as equal.
        if (o instanceof CreditCard) {
            CreditCard that = (CreditCard) o;
            return id == that.getId()
                    && name.equals(that.getName())
                    && lastFour.equals(that.getLastFour())
                    && defaultCard == that.isDefaultCard()
                    && isEditing == that.isEditing()
                    && imageResId == that.getImageResId();
        }
        return false;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in the order equals compares them; for id 5
        // the first fold turns 1000003 into 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        // Folding the upper 32 bits onto the lower keeps both halves of the long in the int hash.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= lastFour.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= defaultCard ? 1231 : 1237;
        h *= 1000003;
        h ^= isEditing ? 1231 : 1237;
        h *= 1000003;
        h ^= imageResId;
        return h;
    }

    @Override
    public int getImageResId() {
        return imageResId;
    }

    @Override
    public boolean isEditing() {
        return isEditing;
    }

    @Override
    public String getLastFour() {
        return lastFour;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "UiCreditCard{id=" + id + ", name=" + name + ", lastFour=" + lastFour + ", defaultCard=" + defaultCard
                + ", isEditing=" + isEditing + ", imageResId=" + imageResId + "}";
    }

}
