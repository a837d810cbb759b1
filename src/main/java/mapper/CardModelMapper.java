package mapper;

import java.util.ArrayList;
import java.util.List;

import app.card.CreditCard;

/**
 * Maps saved cards to the cart's payment choices: the cards themselves, in the order given.
 */
public class CardModelMapper {

    public ArrayList<CreditCard> map(List<CreditCard> cards) {
        return cards != null ? new ArrayList<>(cards) : new ArrayList<>();
    }
}
