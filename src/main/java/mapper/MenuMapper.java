/*
 * Builds a new row list in one pass over the response, so rows keep the order of the menus and of
 * the items within each menu. The CurrencyFormatter given at construction is the only state, and
 * it is used only for prices.
 */
package mapper;

import com.qualafen.pelteria.data.api.model.rest.response.menu.MenuItemResponse;
import com.qualafen.pelteria.data.api.model.rest.response.menu.MenuResponse;
import com.qualafen.pelteria.data.api.model.rest.response.menu.MenusResponse;

import java.util.ArrayList;
import java.util.List;

import app.money.CurrencyFormatter;
import listitems.LabelItemModel;
import listitems.ListItem;
import listitems.ListItemModel;

/**
 * Flattens a delivery vendor's menus into list rows: each menu gives a label row with its name,
 * followed by one row per menu item (id, name, tags as subtitle, formatted price).
 */
public class MenuMapper {

    private final CurrencyFormatter currencyFormatter;

    public MenuMapper(CurrencyFormatter currencyFormatter) {
        this.currencyFormatter = currencyFormatter;
    }

    public List<ListItem> map(MenusResponse menusResponse) {
        List<ListItem> items = new ArrayList<>();
        // A null response or a null menu list gives an empty list instead of failing.
        if (menusResponse == null || menusResponse.getMenu() == null) {
            return items;
        }
        for (MenuResponse menu : menusResponse.getMenu()) {
            items.add(new LabelItemModel(menu.getName()));
            // A menu with no item list still keeps its label row; only its items are skipped.
            if (menu.getMenuItems() == null) {
                continue;
            }
            for (MenuItemResponse menuItem : menu.getMenuItems()) {
                // Missing fields are filled in per item: a null id becomes 0, and null tags or a
                // null price stay null. Tags ["vegan", "spicy"] become the subtitle "vegan,
                // spicy". The last argument is always null.
                items.add(new ListItemModel(
                        menuItem.getId() == null ? 0 : menuItem.getId(),
                        menuItem.getName(),
                        menuItem.getTags() == null ? null : String.join(", ", menuItem.getTags()),
                        menuItem.getPriceCents() == null ? null : currencyFormatter.formatCentsAsCurrency(menuItem.getPriceCents()),
                        null));
            }
        }
        return items;
    }
}
