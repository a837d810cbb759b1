/*
 * Turns cart API responses into the flat MenuItem2 list a cart screen shows, and builds text from
 * that list. toCartItems yields one header, and toCartOptions yields one OrderItem per option
 * group followed by that group's options and side options. toImageItems and toInstructionItems add
 * images and a write-in section. Prices pass through the injected CurrencyFormatter, and
 * validation notes use Resources strings; these two collaborators are the class's only state.
 */
package app.cart.mapping;

import android.content.res.Resources;

import app.money.CurrencyFormatter;
import app.order.model.HeaderItem;
import app.order.model.MenuItem2;
import app.order.model.OptionItem;
import app.order.model.OrderItem;
import app.order.model.SectionItem;
import app.password.validation.CollectionUtils;
import app.password.validation.ItemValidator;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartOptionGroupResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.MenuItemResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.MenuOptionResponse;
import ids.Identifier;
import ids.IntIdentifier;
import ids.StringIdentifier;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartItemMapper {

    private final CurrencyFormatter priceFormatter;
    private final Resources resources;

    public CartItemMapper(CurrencyFormatter priceFormatter, Resources resources) {
        this.priceFormatter = priceFormatter;
        this.resources = resources;
    }

    /**
     * Walks the items in order: a view type 0 item adds its header title with no separator, and a
     * view type 1 item adds the titles of its enabled children, then its enabled options; other
     * view types are ignored. Example: header "Latte" then enabled "Oat" and "Vanilla" gives
     * "Latte + Oat + Vanilla".
     */
    public String buildSummary(List<MenuItem2> cartItems) {
        StringBuilder optionBuilder = new StringBuilder();

        for (MenuItem2 cartItem : cartItems) {

            // view type 0: header
            if (cartItem.getViewType() == 0) {
                optionBuilder.append(((HeaderItem) cartItem).getTitle());
            }

            // view type 1: order item
            if (cartItem.getViewType() == 1) {
                OrderItem orderItem = (OrderItem) cartItem;
                appendOptionNames(orderItem.getChildren(), optionBuilder);
                appendOptionNames(orderItem.getOptions(), optionBuilder);
            }
        }

        return optionBuilder.toString();
    }

    public BigDecimal formatPrice(Integer price) {
        return priceFormatter.centsToDollars(price);
    }

    /**
     * The separator " + " is added only when the builder already holds text, so the first title in
     * an empty builder has none; disabled options add nothing.
     */
    private void appendOptionNames(List<OptionItem> options, StringBuilder builder) {
        for (OptionItem option : options) {
            if (option.isEnabled()) {
                if (builder.length() > 0) {
                    builder.append(" + ");
                }

                builder.append(option.getTitle());
            }
        }
    }

    // -------------- TO CartItems -------------- //

    public List<MenuItem2> toCartItems(MenuItemResponse response) {
        // Returns a mutable list holding a single header built from the response.
        List<MenuItem2> items = new ArrayList<>();

        items.add(toMenuItem(response));

        return items;
    }

    // -------------- TO CartItems -> MenuItem -------------- //

    private HeaderItem toMenuItem(MenuItemResponse response) {
        // The header's second field is the price in cents passed through formatPercent, the same
        // call used for option price titles.
        return new HeaderItem(response.getName(), priceFormatter.formatPercent(response.getPriceCents()), response.getDescription());
    }

    /**
     * isEditing is unboxed, so a null value throws. When it is false, each group still yields an
     * OrderItem, but its option and side lists are empty.
     */
    public List<MenuItem2> toCartOptions(List<CartOptionGroupResponse> groupResponses, List<Long> optionIds, List<Long> sideOptionIds, Boolean isEditing) {
        List<MenuItem2> items = new ArrayList<>();

        for (CartOptionGroupResponse groupResponse : groupResponses) {

            List<OptionItem> options = new ArrayList<>();
            List<OptionItem> sideOptions = new ArrayList<>();

            if (isEditing) {
                if (!CollectionUtils.isEmpty(groupResponse.getOptions())) {
                    // Sorts the response's own list in place by the elements' natural order before
                    // mapping, so the caller's data is reordered too and the shown order follows
                    // that sort.
                    Collections.sort(groupResponse.getOptions());
                    options = toOptionItems(groupResponse.getOptions(), false, optionIds);
                } else {
                    options = new ArrayList<>();
                }

                if (!CollectionUtils.isEmpty(groupResponse.getSideOptions())) {
                    Collections.sort(groupResponse.getSideOptions());
                    sideOptions = toOptionItems(groupResponse.getSideOptions(), true, sideOptionIds);
                } else {
                    sideOptions = new ArrayList<>();
                }
            }

            // The cast narrows the group id to int.
            OrderItem orderItem = new OrderItem(
                    (int) groupResponse.getId(),
                    groupResponse.getName(),
                    options,
                    sideOptions,
                    groupResponse.getMax(),
                    groupResponse.getRequired(),
                    groupResponse.getIncluded(),
                    isEditing
            );

            // add validation note
            orderItem.setNote(buildValidationMessage(orderItem));

            // Each group adds its OrderItem first, then its options, then its side options, and
            // that order is kept in the flat list.
            items.add(orderItem);
            items.addAll(options);
            items.addAll(sideOptions);
        }

        return items;
    }

    /**
     * A null or empty input returns an immutable empty list; otherwise there is one OptionItem per
     * response, in input order. optionIds must be non-null whenever there is input.
     */
    public List<OptionItem> toOptionItems(List<MenuOptionResponse> optionResponse, boolean isSide, List<Long> optionIds) {
        if (CollectionUtils.isEmpty(optionResponse)) {
            return Collections.emptyList();
        }

        List<OptionItem> options = new ArrayList<>(optionResponse.size());

        for (MenuOptionResponse response : optionResponse) {
            int priceValue = response.getEffectivePriceCents();
            // Only a positive price gets a leading "+": 150 gives "+" before the formatted 150,
            // while 0 or a negative value is formatted as it is.
            String priceTitle = priceValue > 0
                    ? String.format("+%s", priceFormatter.formatPercent(priceValue))
                    : String.format("%s", priceFormatter.formatPercent(priceValue));

            // An option counts as selected if optionIds holds either its own id or its inventory
            // item id.
            boolean isSelected = optionIds.contains(response.getId())
                    || optionIds.contains(response.getInventoryItemId())
            ;

            OptionItem option = new OptionItem(
                    (int) response.getId(),
                    response.getName(),
                    priceTitle,
                    isSide,
                    isSelected
            );

            options.add(option);
        }

        return options;
    }

    // -------------- TO CartItems -> ImageItems -------------- //

    public List<Identifier> toImageItems(List<String> modifierGroupResponses) {
        // A null or empty list yields a single placeholder IntIdentifier; otherwise each string
        // becomes a StringIdentifier, in input order.
        List<Identifier> items = new ArrayList<>();

        // check if empty
        if (CollectionUtils.isEmpty(modifierGroupResponses)) {
            // add placeholders
            items.add(new IntIdentifier(R.drawable.ess_shot_placeholder1));
            return items;
        }

        for (String modifierGroupResponse : modifierGroupResponses) {
            items.add(new StringIdentifier(modifierGroupResponse));
        }

        return items;
    }

    // -------------- TO CartItems -> SectionItem -------------- //

    public List<MenuItem2> toInstructionItems(MenuItemResponse templateResponse, String itemInstructions) {
        List<MenuItem2> items = new ArrayList<>();

        // The write-in section is added only when the template allows write-ins, so otherwise the
        // list is empty; itemInstructions is passed on unchanged, even if it is null.
        if (!templateResponse.isDisallowWriteIn()) {
            items.add(new SectionItem(itemInstructions));
        }

        return items;
    }

    // -------------- TO CartItems -> OrderItem -------------- //

    public String buildValidationMessage(OrderItem orderItem) {
        StringBuilder builder = new StringBuilder();

        // The state is computed once and shared by the three checks, each of which pairs it with a
        // different OrderItem field: count, priority and limit.
        int validationStates = ItemValidator.stateOf(orderItem);

        boolean isMaximumValid = ItemValidator.isCountValid(validationStates, orderItem.getCount());

        boolean isIncludedValid = ItemValidator.isPriorityValid(validationStates, orderItem.getPriority());

        boolean isRequiredValid = ItemValidator.isLimitValid(validationStates, orderItem.getLimit());

        // Logs all three results at error level on every call, whether the item is valid or not.
        timber.log.Timber.e("info: max: " + isMaximumValid + ", included: " + isIncludedValid + ", required: " + isRequiredValid);

        boolean valid = isMaximumValid && isIncludedValid && isRequiredValid;

        // A fully valid item returns null rather than an empty string, so toCartOptions gives
        // setNote a null note.
        if (valid) {
            return null;
        }

        // Through the else-if, the count message takes the place of the priority message, while
        // the limit message is appended on its own with no separator. If count and limit both
        // fail, the result holds two required_pick_x texts back to back.
        if (!isMaximumValid) {
            builder.append(resources.getString(R.string.required_pick_x, String.valueOf(orderItem.getCount())));
        } else if (!isIncludedValid) {
            builder.append(resources.getString(R.string.required_pick_only_x, String.valueOf(orderItem.getPriority())));
        }

        if (!isRequiredValid) {
            builder.append(resources.getString(R.string.required_pick_x, String.valueOf(orderItem.getLimit())));
        }

        return builder.toString();
    }
}
