/*
 * Turns a pop-up menu item response into the item screen's rows and prices it. mapMenuItem emits a
 * header, one option row per ordered selection group and a special-instructions row.
 * unitPriceCents adds the chosen options' prices to the base price. Both take the base price from
 * getPreTaxPriceCents with the subsidy flag, and a null flag counts as off.
 */
package app.popup.menu

import android.content.res.Resources
import app.menu.MenuItem2
import app.menu.MenuItemCustomization
import app.menu.MenuItemHeader
import app.menu.MenuItemSingleOption
import app.menu.SingleOption
import app.money.CurrencyFormatter
import app.popup.TortaTecItemEntity
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuItemResponse

/**
 * Prices are before tax and item prices follow the subsidy flag, as on the menu; an option's
 * index in its group is the
 * SingleOption's itemId.
 */
class PopupEventMenuMapperImpl(
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
    private val preferencesManager: SharedPreferencesManager
) : PopupEventMenuMapper {

    override fun mapMenuItem(
        menuItem: PopupEventMenuItemResponse,
        hidePrices: Boolean,
        restaurantImageUrl: String?,
        cartItem: TortaTecItemEntity?,
        selectedOptionIds: Set<String>?
    ): List<MenuItem2> {
        val rows = mutableListOf<MenuItem2>()
        rows.add(
            MenuItemHeader(
                menuItem.image ?: restaurantImageUrl,
                menuItem.name,
                formatPrice(menuItem.getPreTaxPriceCents(preferencesManager.subsidyFeatureFlag == true)),
                menuItem.description,
                hidePrices
            )
        )
        // Unavailable options are dropped before indexing, so indexes count only available ones. A
        // null selectedOptionIds preselects the group default, while any set, even an empty one,
        // selects just its ids.
        menuItem.orderedSelectionGroups.forEach { group ->
            val options = group.options.filter { it.available }.mapIndexed { index, option ->
                val selected = selectedOptionIds?.contains(option.id) ?: (group.defaultSelection?.id == option.id)
                SingleOption(index, option.namePublic.orEmpty(), formatPrice(option.roundedPreTaxPriceCents), selected)
            }
            rows.add(MenuItemSingleOption(group.namePublic, hidePrices, group.minSelections, group.maxSelections, options, true))
        }
        // A new line with no cartItem starts with empty instructions.
        rows.add(MenuItemCustomization(cartItem?.customizations.orEmpty(), menuItem.disallowWriteIn))
        return rows
    }

    /**
     * Options of all groups count, available or not, matched by id. Example: a base of 500 with
     * options of 50 and 75 chosen gives 625.
     */
    override fun unitPriceCents(menuItem: PopupEventMenuItemResponse, selectedOptionIds: Set<String>): Int =
        menuItem.getPreTaxPriceCents(preferencesManager.subsidyFeatureFlag == true) +
            menuItem.orderedSelectionGroups
                .flatMap { it.options }
                .filter { selectedOptionIds.contains(it.id) }
                .sumOf { it.roundedPreTaxPriceCents }

    override fun formatPrice(cents: Int): String = currencyFormatter.formatCentsAsCurrency(cents)
}
