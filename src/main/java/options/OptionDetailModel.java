package options;

/**
 * One option line of an order in the order history: its name and price, and how the row shows
 * it (indented under its item, italic, bold, price hidden).
 */
public class OptionDetailModel {
    private final String name;
    private final String price;
    private final boolean hidePrice;
    private final boolean indented;
    private final boolean italic;
    private final boolean bold;

    public OptionDetailModel(String name, String price, boolean hidePrice, boolean indented, boolean italic, boolean bold) {
        this.name = name;
        this.price = price;
        this.hidePrice = hidePrice;
        this.indented = indented;
        this.italic = italic;
        this.bold = bold;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isHidePrice() {
        return hidePrice;
    }

    public boolean isIndented() {
        return indented;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isBold() {
        return bold;
    }
}
