package mapper;

import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.MenuOptionResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryLocationResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.datetime2.DateFormatter;
import app.extensions.DateTimeUtils;
import app.money.CurrencyFormatter;
import app.pricing.DeliveryPricingItem;
import app.pricing.PickerOption;
import app.pricing.PickerSection;
import app.sharedpreferences.SharedPreferencesManager;
import location.UiLocation;
import orderitems.OrderOption;

/**
 * Maps the delivery cart responses to the cart screen's rows.
 * <p>
 * A cart item row (PickerOption) carries: id = cart item id, startTime = delivery event id,
 * endTime = vendor id, amount = menu item id, label = item name, description = image url,
 * name = formatted price, choices = chosen options and side options, count = price in cents,
 * ids / tags = option / side option ids, code = instructions (the cart presenter and the item row
 * read them under these names).
 * <p>
 * A delivery event (PickerSection) carries its id, the delivery time (month, day and time, as the
 * app writes them) as title, the account name as subtitle, the event's delivery locations with the
 * one chosen last time (stored under account id and event id, kept in startTime and endTime)
 * selected, else the first.
 */
public class CartModelMapper {

    private final CurrencyFormatter currencyFormatter;
    private final SharedPreferencesManager sharedPreferencesManager;
    private final DateFormatter dateFormatter;

    public CartModelMapper(CurrencyFormatter currencyFormatter, SharedPreferencesManager sharedPreferencesManager,
            DateFormatter dateFormatter) {
        this.currencyFormatter = currencyFormatter;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.dateFormatter = dateFormatter;
    }

    public List<PickerOption> mapToCartItemList(List<CartItemResponse> items) {
        List<PickerOption> cartItems = new ArrayList<>();
        if (items == null) {
            return cartItems;
        }
        for (CartItemResponse item : items) {
            List<OrderOption> choices = new ArrayList<>();
            List<Long> optionIds = new ArrayList<>();
            List<Long> sideOptionIds = new ArrayList<>();
            addOptions(item.getOptions(), choices, optionIds);
            addOptions(item.getSideOptions(), choices, sideOptionIds);
            Integer priceCents = item.getPriceCents() != null ? item.getPriceCents() : 0;
            cartItems.add(new PickerOption(item.getId(), item.getSelectEventId(), item.getSelectVendorId(),
                    item.getItemId(), item.getName(), item.getImageUrl(),
                    currencyFormatter.formatCurrency(priceCents), choices, priceCents,
                    optionIds, sideOptionIds, item.getInstructions()));
        }
        return cartItems;
    }

    private void addOptions(List<MenuOptionResponse> options, List<OrderOption> choices, List<Long> ids) {
        if (options == null) {
            return;
        }
        for (MenuOptionResponse option : options) {
            Integer priceCents = option.getEffectivePriceCents();
            boolean hidePrice = priceCents == null || priceCents == 0;
            choices.add(OrderOption.of(option.getName(),
                    hidePrice ? null : currencyFormatter.formatCurrency(priceCents), hidePrice));
            ids.add(option.getId());
        }
    }

    public PickerSection mapDeliveryEvent(DeliveryEventResponse response, List<PickerOption> items) {
        ArrayList<UiLocation> locations = new ArrayList<>();
        if (response.getLocations() != null) {
            for (DeliveryLocationResponse location : response.getLocations()) {
                locations.add(UiLocation.create(location.getId(), location.getDeliveryBuildingName(),
                        location.getDeliveryLocationName()));
            }
        }
        long storedLocationId = sharedPreferencesManager.getValueByKey(response.getAccountId(), response.getId());
        UiLocation selected = locations.isEmpty() ? null : locations.get(0);
        for (UiLocation location : locations) {
            if (location.getId() == storedLocationId) {
                selected = location;
            }
        }
        String title = dateFormatter.formatMonthDayTime(DateTimeUtils.parseIsoDateTime(response.getDeliveryTime()));
        return new PickerSection(response.getId(), title, response.getAccountName(), locations,
                items != null ? items : Collections.<PickerOption>emptyList(), locations.size() > 1,
                response.getAccountId(), response.getId(), selected);
    }

    public DeliveryPricingItem mapPricing(PricingResponse pricing) {
        Integer commission = pricing.getTotalCommissionCents();
        return DeliveryPricingItem.create(
                format(pricing.getSubtotalCents()),
                format(pricing.getTaxCents()),
                format(pricing.getDeliveryFeeCents()),
                commission == null || commission == 0 ? null : format(commission),
                format(pricing.getSubsidyCents()),
                format(pricing.getPromotionCents()),
                format(pricing.getGratuityCents()),
                format(pricing.getTotalCents()),
                isSet(pricing.getDeliveryFeeCents()),
                isSet(pricing.getSubsidyCents()),
                isSet(pricing.getPromotionCents()),
                isSet(pricing.getGratuityCents()),
                pricing.getTotalCents() != null ? pricing.getTotalCents() : 0);
    }

    private String format(Integer cents) {
        return currencyFormatter.formatCurrency(cents != null ? cents : 0);
    }

    private static boolean isSet(Integer cents) {
        return cents != null && cents != 0;
    }
}
