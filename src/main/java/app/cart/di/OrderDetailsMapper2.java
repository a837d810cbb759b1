/*
 * Turns delivery and popup order-detail responses into the ordered rows of an order details
 * screen, plus a receipt link, receipt title and cancellable flag. mapDeliveryOrder and
 * mapPopupOrder are the entry points. Each builds its sections top to bottom (header, optional
 * points, items, prices, payments, refunds, closing fee row) through the private builders, which
 * all share the injected formatters and resources. Item builders merge identical line items by
 * summing quantities written into the response objects; the delivery path puts the original
 * quantities back once its rows exist. The mapper's own fields are final and it keeps no other
 * state between calls.
 */
package app.cart.di;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.GraphQLLocationResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.LineItemResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.DeliveryOrderDetailsResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.IOrderDetailsResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.Options;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.OrderDetailsPickupInfoResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.OrderItemResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.PaymentTransactionResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.PopupOrderDetailsResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.SelectionGroupsResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.order_details.VendorResponse;

import app.password.validation.CollectionUtils;
import app.password.validation.StringUtils;

import app.datetime.DateTimeParser;
import app.datetime2.DateFormatter;
import app.environment.EnvironmentOverrides;
import app.extensions.DateTimeUtils;
import app.extensions.StringExtensions;
import app.money.CurrencyFormatter;
import app.ui.view.ResourcesKt;

import app.cart.model.OptionDetailModel;
import app.cart.model.OrderItem;
import app.cart.model.OrderRow;
import app.cart.model.RestaurantItemModel;

import rows.CardPaymentInfo;
import rows.ItemListType4;
import rows.ItemListType5;
import rows.ItemListType6;
import rows.ItemListType7;
import rows.ItemType0;
import rows.ItemType1;
import rows.ItemType3;
import rows.ListItem;
import rows.MobileHeaderItem;
import rows.OrderDetailsModel;
import rows.PriceRow;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Relies on the inherited createReceiptUrl, createReceiptTitle, createHeader and createFeeSection
 * for the receipt fields, the upcoming-pickup header and the last row of every section list.
 */
public class OrderDetailsMapper2 extends BaseOrderDetailsMapper {

    private final DateFormatter timeFormatter;
    private final CurrencyFormatter priceFormatter;
    private final Resources resources;
    /**
     * Kept only by this class; the superclass receives settings instead, and this parser is used
     * only to read a delivery order's canceled date.
     */
    private final DateTimeParser dateParser;

    /**
     * The formatters and resources go both to the superclass and into this class's own fields, so
     * both layers format with the same instances.
     */
    public OrderDetailsMapper2(DateFormatter timeFormatter, CurrencyFormatter priceFormatter, EnvironmentOverrides settings, Resources resources, DateTimeParser dateParser) {
        super(timeFormatter, priceFormatter, settings, resources);
        this.timeFormatter = timeFormatter;
        this.priceFormatter = priceFormatter;
        this.resources = resources;
        this.dateParser = dateParser;
    }

    /**
     * The receipt title is built from the fulfilled time, parsed with the Joda DateTime string
     * constructor, and the cancellable flag is copied from the response unchanged.
     */
    public OrderDetailsModel mapDeliveryOrder(DeliveryOrderDetailsResponse deliveryOrderDetails) {
        List<ListItem> sections = buildDeliverySections(deliveryOrderDetails);
        String requestId = deliveryOrderDetails.getRequestId();
        String receiptLink = createReceiptUrl(requestId);
        DateTime createdDate = new DateTime(deliveryOrderDetails.getOrderFulfilledTime());
        String receiptTitle = createReceiptTitle(createdDate);
        boolean isCancellable = deliveryOrderDetails.isCancellable();

        return new OrderDetailsModel(sections, receiptLink, receiptTitle, isCancellable);
    }

    /**
     * isCurrent changes the layout: a current order gets no price breakdown and may get a spacer
     * row, a past order gets the breakdown. Popup orders are always reported as not cancellable.
     */
    public OrderDetailsModel mapPopupOrder(PopupOrderDetailsResponse popupOrderDetails, boolean isCurrent) {
        List<ListItem> sections = buildPopupSections(popupOrderDetails, isCurrent);
        String requestId = popupOrderDetails.getRequestId();
        String receiptLink = createReceiptUrl(requestId);
        DateTime createdDate = new DateTime(popupOrderDetails.getOrderFulfilledTime());
        String receiptTitle = createReceiptTitle(createdDate);

        return new OrderDetailsModel(sections, receiptLink, receiptTitle, false);
    }

    /**
     * Used when there is no upcoming pickup and the order is not canceled. The first ItemType0
     * argument is the comma-joined vendor names and the second the time label; building and unit
     * names are both null when the response has no location.
     */
    private ItemType0 buildPopupHeader(PopupOrderDetailsResponse popupOrderDetails) {
        String time = buildPopupTimeLabel(popupOrderDetails);
        GraphQLLocationResponse location = popupOrderDetails.getLocation();

        String buildingName = location != null ? location.getAccountName() : null;
        String unitName = location != null ? location.getName() : null;

        List<VendorResponse> vendors = popupOrderDetails.getVendors();

        String description = joinVendorNames(vendors);

        return new ItemType0(description, time, buildingName, unitName, popupOrderDetails.isFeedbackRequested());
    }

    /**
     * Zero and negative totals produce no points row.
     */
    private boolean hasPositivePoints(int totalRewardsPoints) {
        return totalRewardsPoints > 0;
    }

    /**
     * Rows go in a fixed order: one header, optional points, items, optional spacer, price
     * breakdown for past orders only, optional payments, optional refunds, then the fee row.
     */
    private List<ListItem> buildPopupSections(PopupOrderDetailsResponse popupOrderDetails, boolean isCurrent) {
        List<ListItem> bindables = new ArrayList<>();

        List<LineItemResponse> payments = popupOrderDetails.getPayments();
        // Only the last payment line's type survives the loop; with no payment lines it stays the
        // empty string.
        String orderDetailsType = "";
        for (LineItemResponse payment : payments) {
            orderDetailsType = payment.getLineItemType();
        }

        // Example: a current order whose last payment line is typed GIFT_CARD, or has no type,
        // gets an ItemType3 spacer after its items; one ending in CARD_PAYMENT or CASH_PAYMENT
        // does not, and a past order never does.
        boolean needAddSpacer = isCurrent
                && (TextUtils.isEmpty(orderDetailsType)
                || (!orderDetailsType.equals("CARD_PAYMENT") && !orderDetailsType.equals("CASH_PAYMENT")));

        OrderDetailsPickupInfoResponse pickupInfo = popupOrderDetails.getPickupInfo();
        // A pickup still in the future gets the inherited header, built from the pickup id, vendor
        // names, and the canceled time when one is set, otherwise the pickup time. A pickup time
        // now or in the past, or no pickup info at all, falls through to the canceled or regular
        // popup header.
        if (pickupInfo != null && DateTimeUtils.parseIsoDateTime(pickupInfo.getPickupTime()).isAfterNow()) {
            String date = StringUtils.isEmpty(pickupInfo.getCanceledTime())
                    ? pickupInfo.getPickupTime()
                    : pickupInfo.getCanceledTime();
            String pickupId = pickupInfo.getPickupId();
            String details = joinVendorNames(popupOrderDetails.getVendors());
            boolean isCanceled = popupOrderDetails.isCanceled();
            boolean isComplete = popupOrderDetails.isPickupInfoComplete();
            bindables.add(createHeader(
                    pickupId,
                    date,
                    details,
                    isCanceled,
                    isComplete));
        } else {
            if (popupOrderDetails.isCanceled()) {
                bindables.add(buildCanceledPopupHeader(popupOrderDetails));
            } else {
                bindables.add(buildPopupHeader(popupOrderDetails));
            }
        }

        // The response's point total is narrowed with intValue before the positive check.
        Integer totalRewardsPoints = popupOrderDetails.getRewardsPoints().intValue();
        if (hasPositivePoints(totalRewardsPoints)) {
            bindables.add(buildPointsSection(totalRewardsPoints));
        }

        List<VendorResponse> vendors = popupOrderDetails.getVendors();
        List<OrderItemResponse> responseItems = popupOrderDetails.getItems();

        // Popup items pass isCurrent through to every row, whereas delivery items are always built
        // as not current.
        ItemListType7 item = buildPopupItems(vendors, responseItems, isCurrent);
        bindables.add(item);

        // The spacer sits between the items and whatever price or payment rows follow.
        if (needAddSpacer) {
            bindables.add(new ItemType3());
        }

        if (!isCurrent) {
            bindables.add(buildPriceBreakdown(popupOrderDetails));
        }

        // Null means there were no payment rows, so the section is left out.
        ItemListType4 paymentSection = buildPaymentSection(popupOrderDetails);

        if (paymentSection != null) {
            bindables.add(paymentSection);
        }

        ItemListType6 refundSection = buildRefundSection(popupOrderDetails.getPaymentRefunds());
        if (refundSection != null) {
            bindables.add(refundSection);
        }

        String requestId = popupOrderDetails.getRequestId();
        GraphQLLocationResponse location = popupOrderDetails.getLocation();
        // An empty string is passed when there is no location.
        // Popup fee rows pass no commission and are never cancellable.
        ListItem bottomArrow = createFeeSection(null, requestId, false, location != null ? location.getAccountName() : "");
        bindables.add(bottomArrow);
        return bindables;
    }

    /**
     * The time shown comes from the pickup canceled time, else the pickup time, else the order
     * fulfilled time when there is no pickup info. It is formatted as a clock time when it falls
     * today and as a short date otherwise.
     */
    private MobileHeaderItem buildCanceledPopupHeader(PopupOrderDetailsResponse order) {
        OrderDetailsPickupInfoResponse pickupInfo = order.getPickupInfo();
        String pickupTime = pickupInfo != null
                ? StringUtils.isEmpty(pickupInfo.getCanceledTime()) ?
                pickupInfo.getPickupTime() :
                pickupInfo.getCanceledTime()
                : order.getOrderFulfilledTime();
        DateTime time = DateTimeUtils.parseIsoDateTime(pickupTime);

        String formattedTime = DateTimeUtils.isToday(time)
                ? timeFormatter.formatTime(time)
                : timeFormatter.formatShortDate(time);


        String detail = joinVendorNames(order.getVendors());
        // A complete pickup info marks the cancel as the user's; anything else is attributed to
        // the restaurant.
        String action = order.isPickupInfoComplete()
                ? resources.getString(R.string.order_canceled_by_user)
                : resources.getString(R.string.order_canceled_by_restaurant);
        // The header is built with an empty first field and the final flag set to true.
        return new MobileHeaderItem("", detail, formattedTime, action, true);
    }

    /**
     * Example: vendors named "Grill" and "Salads" give "Grill, Salads"; names keep the response
     * order.
     */
    private String joinVendorNames(List<VendorResponse> vendors) {
        List<String> vendorNames = new ArrayList<>();
        for (VendorResponse vendor : vendors) {
            vendorNames.add(vendor.getName());
        }
        return StringUtils.joinList(vendorNames, ", ");
    }

    /**
     * Three outcomes: no pickup info gives "visited on" with the fulfilled short date, a pickup
     * time already past gives "ordered on" with its short date, and any other pickup time gives
     * "ready for pickup" with the clock time.
     */
    private String buildPopupTimeLabel(PopupOrderDetailsResponse popupOrderDetails) {

        OrderDetailsPickupInfoResponse pickupInfo = popupOrderDetails.getPickupInfo();
        if (pickupInfo == null) {
            DateTime date = DateTimeUtils.parseIsoDateTime(popupOrderDetails.getOrderFulfilledTime());
            return resources.getString(R.string.visited_on, timeFormatter.formatShortDate(date));
        }

        DateTime timeToUse = DateTimeUtils.parseIsoDateTime(pickupInfo.getPickupTime());
        // A pickup time equal to now is not before now, so it takes the ready-for-pickup branch.
        if (timeToUse.isBeforeNow()) {
            return resources.getString(R.string.ordered_on, timeFormatter.formatShortDate(timeToUse));
        } else {
            return resources.getString(R.string.ready_for_pickup_time, timeFormatter.formatTime(timeToUse));
        }
    }

    /**
     * Unlike the popup path, a delivery always gets a price breakdown and its item rows are always
     * built as not current.
     */
    private List<ListItem> buildDeliverySections(DeliveryOrderDetailsResponse deliveryOrderDetails) {
        List<ListItem> bindables = new ArrayList<>();

        bindables.add(buildDeliveryHeader(
                deliveryOrderDetails.getVendors(),
                deliveryOrderDetails.getLocation(),
                deliveryOrderDetails.getOrderFulfilledTime(),
                deliveryOrderDetails.getCanceledDate()));

        bindables.add(buildDeliveryItems(
                deliveryOrderDetails.getVendors(),
                deliveryOrderDetails.getItems(), false));

        ItemListType5 priceBreakdown = buildPriceBreakdown(deliveryOrderDetails);
        bindables.add(priceBreakdown);

        ItemListType4 paymentSection = buildPaymentSection(deliveryOrderDetails);
        if (paymentSection != null) {
            bindables.add(paymentSection);
        }

        ItemListType6 refundSection = buildRefundSection(deliveryOrderDetails.getPaymentRefunds());
        if (refundSection != null) {
            bindables.add(refundSection);
        }

        // Falls back to the empty string when the location is missing or its account name is null
        // or empty.
        String buildingName =
                (deliveryOrderDetails.getLocation() != null && !TextUtils.isEmpty(deliveryOrderDetails.getLocation().getAccountName()))
                        ? deliveryOrderDetails.getLocation().getAccountName()
                        : "";

        // Delivery fee rows pass the total commission and the response's cancellable flag, both of
        // which the popup path leaves as null and false.
        ListItem bottomArrow = createFeeSection(deliveryOrderDetails.getTotalCommissionCents(), deliveryOrderDetails.getRequestId(),
                deliveryOrderDetails.isCancellable(), buildingName);

        bindables.add(bottomArrow);

        return bindables;
    }

    /**
     * Builds rows in two passes: card transactions with a positive amount, then every payment line
     * item that is not a card payment.
     */
    private ItemListType4 buildPaymentSection(IOrderDetailsResponse orderDetails) {
        List<CardPaymentInfo> rows = new ArrayList<>();

        // Computed once, so all transaction rows share the order's status date, while line-item
        // rows use their own created time.
        String paymentDate = buildStatusDate(orderDetails);
        for (PaymentTransactionResponse payment : orderDetails.getPaymentTransactions()) {
            Integer amountCents = payment.getAmountCents();

            // Transactions of zero or a negative amount get no row.
            if (amountCents > 0) {
                String label = cardLabel(payment);
                String amount = priceFormatter.formatPercent(amountCents);
                boolean isCanceled = orderDetails.isCanceled();
                CardPaymentInfo paymentInfo = new CardPaymentInfo(label, paymentDate, amount, isCanceled);
                rows.add(paymentInfo);
            }
        }

        List<LineItemResponse> payments = orderDetails.getPayments();
        for (LineItemResponse payment : payments) {
            // CARD_PAYMENT lines are skipped. Every other type gets a row here, and a null type
            // counts as other.
            boolean isCardPayment = StringUtils.nullToEmpty(payment.getLineItemType()).equals("CARD_PAYMENT");
            if (!isCardPayment) {
                // The date stays null when the line has no created time.
                String date = null;
                String paymentTime = payment.getCreatedAt();
                if (!StringUtils.isEmpty(paymentTime)) {
                    DateTime timeToUse = new DateTime(paymentTime);
                    date = timeFormatter.formatShortDate(timeToUse);
                }

                String label = payment.getDisplayName();
                String amount = priceFormatter.formatPercent(payment.getAmountCents());
                boolean isCanceled = orderDetails.isCanceled();
                CardPaymentInfo paymentInfo = new CardPaymentInfo(label, date, amount, isCanceled);
                rows.add(paymentInfo);
            }
        }
        // Returning null instead of an empty section lets callers skip adding it.
        if (!CollectionUtils.isEmpty(rows)) {
            return new ItemListType4(rows);
        }
        return null;
    }

    /**
     * Same contract as the payment section: null when there are no refunds.
     */
    private ItemListType6 buildRefundSection(List<LineItemResponse> paymentRefunds) {
        List<CardPaymentInfo> refundRows = buildRefundLines(paymentRefunds);
        if (!CollectionUtils.isEmpty(refundRows)) {
            return new ItemListType6(refundRows);
        }
        return null;
    }

    /**
     * Each refund row carries its display name, a "refund processed" date label or null when the
     * refund has no created time, the formatted amount prefixed with "+ ", and a false canceled
     * flag.
     */
    private List<CardPaymentInfo> buildRefundLines(List<LineItemResponse> paymentRefunds) {
        List<CardPaymentInfo> rows = new ArrayList<>();
        for (LineItemResponse refund : paymentRefunds) {
            String refundTime = refund.getCreatedAt();
            String shortDate = StringUtils.isEmpty(refundTime)
                    ? null
                    : timeFormatter.formatShortDate(new DateTime(refundTime));
            String refundDate = StringUtils.isEmpty(shortDate)
                    ? null
                    : resources.getString(R.string.refund_processed_date, shortDate);
            String price = priceFormatter.formatPercent(refund.getAmountCents());
            CardPaymentInfo refundRow = new CardPaymentInfo(refund.getDisplayName(), refundDate, String.format("+ %s", price), false);
            rows.add(refundRow);
        }
        return rows;
    }

    /**
     * A canceled order is dated by the pickup canceled time when pickup info exists, else by the
     * order time; any other order is dated by its order time under the payment-processed label.
     */
    private String buildStatusDate(IOrderDetailsResponse order) {
        if (order.isCanceled()) {
            OrderDetailsPickupInfoResponse pickupInfo = order.getPickupInfo();
            String statusDate = pickupInfo != null ? pickupInfo.getCanceledTime() : order.getOrderTime();
            String statusShort = timeFormatter.formatShortDate(DateTimeUtils.parseIsoDateTime(statusDate));
            return resources.getString(R.string.canceled_date, statusShort);
        } else {
            String statusShort = timeFormatter.formatShortDate(DateTimeUtils.parseIsoDateTime(order.getOrderTime()));
            return resources.getString(R.string.payment_processed_date, statusShort);
        }
    }

    /**
     * Falls back to the generic card string when the card type is null or empty, then fills the
     * card-ending-in label with that type and the last four digits.
     */
    private String cardLabel(PaymentTransactionResponse payment) {
        String cardType = payment.getCardType();
        String type = StringUtils.isEmpty(cardType) ? resources.getString(R.string.card) : cardType;
        return resources.getString(R.string.card_ending_in, type, payment.getCcLast4());
    }

    /**
     * The point total picks the plural form and also fills the number, so 1 and 5 can get
     * different wording.
     */
    private ItemType1 buildPointsSection(int points) {
        String title = resources.getQuantityString(R.plurals.number_points, points, points);
        return new ItemType1(title);
    }

    /**
     * Rows go subtotal, tax, each fee, each discount, then total, in the order the response lists
     * fees and discounts.
     */
    private ItemListType5 buildPriceBreakdown(IOrderDetailsResponse orderDetails) {
        List<PriceRow> rows = new ArrayList<>();

        String subtotalLabel = resources.getString(R.string.subtotal);
        String subtotalPrice = priceFormatter.formatPercent(orderDetails.getSubtotalAmountCents());
        rows.add(new PriceRow(subtotalLabel, subtotalPrice, false, false));

        String taxLabel = resources.getString(R.string.tax);
        String taxPrice = priceFormatter.formatPercent(orderDetails.getTaxAmountCents());
        rows.add(new PriceRow(taxLabel, taxPrice, false, false));

        List<LineItemResponse> feeResponses = orderDetails.getFees();
        for (LineItemResponse feeResponse : feeResponses) {
            String feeDisplayName = feeResponse.getDisplayName();
            String feePrice = priceFormatter.formatPercent(feeResponse.getAmountCents());
            rows.add(new PriceRow(feeDisplayName, feePrice, false, false));
        }

        List<LineItemResponse> discounts = orderDetails.getDiscounts();
        for (LineItemResponse discount : discounts) {
            String name = discount.getDisplayName();
            String price = priceFormatter.formatPercent(discount.getAmountCents());
            // Discounts are shown with a leading "- " in front of the formatted amount.
            String discountPrice = String.format("- %s", price);
            rows.add(new PriceRow(name, discountPrice, false, true));
        }

        String totalLabel = resources.getString(R.string.total);
        String totalPrice = priceFormatter.formatPercent(orderDetails.getTotalAmountCents());
        // Only the total passes true as the third flag, and only discount rows pass true as the
        // fourth.
        rows.add(new PriceRow(totalLabel, totalPrice, true, false));
        return new ItemListType5(rows);
    }

    /**
     * Groups items under their vendors in vendor order and merges duplicates within each vendor
     * before building rows.
     */
    private ItemListType7 buildDeliveryItems(List<VendorResponse> vendors, List<OrderItemResponse> orderItemResponses, boolean isCurrent) {
        List<OrderRow> orderRows = new ArrayList<>();
        List<OrderItemResponse> readyItems = new ArrayList<>();
        // Keyed by reference, so each saved original quantity belongs to the exact response object
        // that gets mutated, even if another response compares equal.
        Map<OrderItemResponse, Integer> originalQuantities = new IdentityHashMap<>();
        // Vendor name rows are added only when there is more than one vendor.
        boolean hasMultipleVendors = CollectionUtils.size(vendors) > 1;
        // With no items the list stays empty, and no vendor name rows are added either.
        if (!CollectionUtils.isEmpty(orderItemResponses)) {
            for (VendorResponse vendor : vendors) {
                long businessId = vendor.getId();
                if (hasMultipleVendors) {
                    orderRows.add(new RestaurantItemModel(vendor.getName()));
                }
                // Identical items are merged into one row with a higher quantity
                for (OrderItemResponse orderItem : orderItemResponses) {
                    // Items whose vendor id matches none of the vendors never produce a row.
                    if (businessId == orderItem.getVendorId()) {
                        // readyItems accumulates across all vendors, so the search also sees items
                        // kept for earlier vendors.
                        OrderItemResponse existingItem = findMatchingItem(orderItem, readyItems);
                        if (existingItem != null) {
                            // The merged quantity is written into the first response object
                            // while rows are built and restored afterwards. Each later duplicate
                            // adds its own quantity.
                            if (!originalQuantities.containsKey(existingItem)) {
                                originalQuantities.put(existingItem, existingItem.getQuantity());
                            }
                            // Example: a first item with quantity 2 and a duplicate with quantity
                            // 1 leave the first at 3, with 2 saved for later.
                            existingItem.setQuantity(existingItem.getQuantity() + orderItem.getQuantity());
                        } else {
                            readyItems.add(orderItem);
                        }
                    }
                }

                // Rows are built from the merged quantity here, which is why the originals are put
                // back only after every vendor is done.
                for (OrderItemResponse orderItem : readyItems) {
                    if (businessId == orderItem.getVendorId()) {
                        orderRows.add(buildDeliveryItem(orderItem, isCurrent));
                    }
                }
            }
            // Restores each merged response to its original quantity, so mapping the same response
            // again starts from the same totals.
            for (Map.Entry<OrderItemResponse, Integer> entry : originalQuantities.entrySet()) {
                entry.getKey().setQuantity(entry.getValue());
            }
        }
        return new ItemListType7(orderRows);
    }

    /**
     * Returns the first item in list order whose id, price, special instructions, refunded flag,
     * options and selection groups all match, or null when none does.
     */
    private OrderItemResponse findMatchingItem(OrderItemResponse newItem, List<OrderItemResponse> lineItems) {
        for (OrderItemResponse lineItem : lineItems) {
            if (lineItem.getId() == newItem.getId()
                    && lineItem.getPriceCents().equals(newItem.getPriceCents())
                    && Objects.equals(lineItem.getSpecialInstructions(), newItem.getSpecialInstructions())
                    && Objects.equals(lineItem.isRefunded(), newItem.isRefunded())
                    && Objects.equals(lineItem.getOptions(), newItem.getOptions())
                    && Objects.equals(lineItem.getSelectionGroups(), newItem.getSelectionGroups())) {
                return lineItem;
            }
        }
        return null;
    }

    /**
     * Like the popup header, the first ItemType0 argument is the joined vendor names and the
     * second the status text; the feedback flag is always false here.
     */
    private ItemType0 buildDeliveryHeader(List<VendorResponse> vendors, GraphQLLocationResponse location, String orderFulfilledTime, String canceledDate) {
        DateTime deliveryTime = new DateTime(orderFulfilledTime);
        DateTime now = DateTime.now();
        String fulfilledShortDate = timeFormatter.formatShortDate(deliveryTime);

        CharSequence description;
        // A canceled date takes priority over the delivered or delivering text.
        if (canceledDate != null) {
            DateTime canceledDateTime = dateParser.parseIso(canceledDate);
            description = buildCanceledTitle(canceledDateTime);
        } else {
            // A fulfilled time before now reads "delivered on", any other time "delivering on",
            // both with the fulfilled short date.
            description = deliveryTime.isBefore(now)
                    ? resources.getString(R.string.delivered_on, fulfilledShortDate)
                    : resources.getString(R.string.delivering_on, fulfilledShortDate);
        }

        String buildingName = location != null ? location.getAccountName() : null;
        String unitName = location != null ? location.getName() : null;
        String time = joinVendorNames(vendors);
        return new ItemType0(time, description, buildingName, unitName, false);
    }

    /**
     * Canceled today shows the clock time, any other day the short date, both after the
     * upper-cased canceled word.
     */
    private SpannableString buildCanceledTitle(DateTime canceledDate) {
        boolean isToday = DateTimeUtils.isToday(canceledDate);
        String canceled = resources.getString(R.string.order_canceled).toUpperCase();
        String description;
        int color = ResourcesKt.color(resources, R.color.on_primary);
        if (isToday) {
            description = resources.getString(R.string.canceled_at_time, canceled, timeFormatter.formatTime(canceledDate));
        } else {
            description = resources.getString(R.string.canceled_on_date, canceled, timeFormatter.formatShortDate(canceledDate));
        }

        // Only the first canceled.length() characters are colored, so the canceled word must open
        // both format strings for the color to land on it.
        return StringExtensions.colorSpan(description, color, 0, canceled.length());
    }

    /**
     * The line price is the unit price times the merged quantity, e.g. 450 cents times 3 passes
     * 1350 to the formatter.
     */
    private OrderItem buildDeliveryItem(OrderItemResponse deliveryItem, boolean isCurrent) {
        String price = priceFormatter.formatPercent(deliveryItem.getPriceCents() * deliveryItem.getQuantity());
        return new OrderItem(deliveryItem.getId(),
                deliveryItem.getQuantity(),
                deliveryItem.getName(),
                price,
                isCurrent,
                deliveryItem.isRefunded(),
                buildItemOptions(deliveryItem, deliveryItem.getQuantity(), isCurrent)
        );
    }

    /**
     * Same vendor grouping and duplicate merging as the delivery list, but rows are built with the
     * popup item builder and carry isCurrent.
     */
    private ItemListType7 buildPopupItems(List<VendorResponse> vendors, List<OrderItemResponse> idosItems, boolean isCurrent) {
        List<OrderRow> orderRows = new ArrayList<>();
        List<OrderItemResponse> readyItems = new ArrayList<>();
        boolean hasMultipleVendors = CollectionUtils.size(vendors) > 1;
        if (!CollectionUtils.isEmpty(idosItems)) {

            for (VendorResponse vendor : vendors) {
                long businessId = vendor.getId();
                if (hasMultipleVendors) {
                    orderRows.add(new RestaurantItemModel(vendor.getName()));
                }
                // Identical items are merged into one row with a higher quantity
                for (OrderItemResponse orderItem : idosItems) {
                    if (businessId == orderItem.getVendorId()) {
                        OrderItemResponse existingItem = findMatchingItem(orderItem, readyItems);
                        if (existingItem != null) {
                            // Here the summed quantity is written into the first response object
                            // and is not reset before returning.
                            existingItem.setQuantity(existingItem.getQuantity() + orderItem.getQuantity());
                        } else {
                            readyItems.add(orderItem);
                        }
                    }
                }

                for (OrderItemResponse orderItem : readyItems) {
                    if (businessId == orderItem.getVendorId()) {
                        orderRows.add(buildPopupItem(orderItem, isCurrent));
                    }
                }
            }
        }
        return new ItemListType7(orderRows);
    }

    /**
     * Popup items are priced from the user price subtotal rather than the item's price cents,
     * times the merged quantity.
     */
    private OrderItem buildPopupItem(OrderItemResponse orderItemResponse, boolean isCurrent) {
        String orderItemResponsePrice = priceFormatter.formatPercent(orderItemResponse.getUserPrice().getSubtotalCents() * orderItemResponse.getQuantity());
        return new OrderItem(orderItemResponse.getId(),
                orderItemResponse.getQuantity(),
                orderItemResponse.getName(),
                orderItemResponsePrice,
                isCurrent,
                orderItemResponse.isRefunded(),
                buildPopupItemOptions(orderItemResponse, orderItemResponse.getQuantity(), isCurrent)
        );
    }

    /**
     * Rows go: top-level options, then each selection group name followed by its options, then a
     * special-instructions heading, a cutlery message, the instruction text, and a refunded
     * marker, each only when it applies.
     */
    List<OptionDetailModel> buildPopupItemOptions(OrderItemResponse orderItem,
                                                  int quantity,
                                                  boolean isCurrent) {
        List<OptionDetailModel> options = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orderItem.getOptions())) {
            for (Options option : orderItem.getOptions()) {
                // Row ids come from a fresh random UUID, so they differ every time the same order
                // is mapped.
                OptionDetailModel optionDetailModelData =
                        new OptionDetailModel(UUID.randomUUID()
                                .getMostSignificantBits(), option.getName(),
                                priceFormatter.formatCurrency(option.getUserPrice().getSubtotalCents() * quantity),
                                false,
                                false,
                                false,
                                true,
                                false);
                options.add(optionDetailModelData);
            }
        }

        if (!CollectionUtils.isEmpty(orderItem.getSelectionGroups())) {
            for (SelectionGroupsResponse selectionGroup : orderItem.getSelectionGroups()) {
                options.add(new OptionDetailModel(UUID.randomUUID()
                        .getMostSignificantBits(), selectionGroup.getNamePublic(), null, true, false, false, true, false));

                for (Options option : selectionGroup.getOptions()) {
                    options.add(new OptionDetailModel(UUID.randomUUID()
                            .getMostSignificantBits(), option.getName(), priceFormatter.formatPercent(option.getUserPrice().getSubtotalCents() * quantity),
                            isCurrent, false, false, false, true));
                }
            }
        }

        String specialInstructions = orderItem.getSpecialInstructions();
        int messageResId = 0;
        // The heading appears when napkins or silverware are declined or instructions exist; with
        // both accepted and no instructions nothing from here to the refund marker is added.
        if (!orderItem.isNapkins() || !orderItem.isSilverware() || !StringUtils.isEmpty(specialInstructions)) {
            options.add(new OptionDetailModel(UUID.randomUUID()
                    .getMostSignificantBits(), resources.getString(R.string.special_instructions), null, true, false, true, true, false));
        }

        // Declining both takes precedence; otherwise whichever one was declined picks its own
        // message.
        if (!orderItem.isNapkins() && !orderItem.isSilverware()) {
            messageResId = R.string.no_silverware_or_napkins_instruction;
        } else if (!orderItem.isNapkins()) {
            messageResId = R.string.no_napkins_instruction;
        } else if (!orderItem.isSilverware()) {
            messageResId = R.string.no_silverware_instruction;
        }

        // A resource id of 0 means no message, and an empty message adds no row.
        String message = messageResId != 0 ? resources.getString(messageResId) : "";
        if (!StringUtils.isEmpty(message)) {
            options.add(new OptionDetailModel(UUID.randomUUID()
                    .getMostSignificantBits(), message, null, true, false, true, false, false));
        }

        if (!StringUtils.isEmpty(specialInstructions)) {
            // The instruction text always gets the fixed id -1 instead of a random one.
            options.add(new OptionDetailModel(-1L, specialInstructions, null, true, false, true, false, false));
        }

        // The refunded marker is always the last row when the item is refunded.
        if (orderItem.isRefunded()) {
            OptionDetailModel option = new OptionDetailModel(UUID.randomUUID()
                    .getMostSignificantBits(), resources.getString(R.string.refunded), null, true, true, orderItem.isSilverware() || orderItem.isNapkins(), false, false);
            options.add(option);
        }
        return options;
    }

    /**
     * Same row layout as the popup options builder, but priced from each option's price cents
     * times the quantity.
     */
    List<OptionDetailModel> buildItemOptions(OrderItemResponse orderItem,
                                             int quantity,
                                             boolean isCurrent) {
        List<OptionDetailModel> options = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orderItem.getOptions())) {
            for (Options option : orderItem.getOptions()) {
                OptionDetailModel optionDetailModelData =
                        new OptionDetailModel(UUID.randomUUID()
                                .getMostSignificantBits(), option.getName(),
                                priceFormatter.formatCurrency(option.getPriceCents() * quantity),
                                false,
                                false,
                                false,
                                true,
                                false);
                options.add(optionDetailModelData);
            }
        }

        if (!CollectionUtils.isEmpty(orderItem.getSelectionGroups())) {
            for (SelectionGroupsResponse selectionGroup : orderItem.getSelectionGroups()) {
                options.add(new OptionDetailModel(UUID.randomUUID()
                        .getMostSignificantBits(), selectionGroup.getNamePublic(), null, true, false, false, true, false));

                for (Options option : selectionGroup.getOptions()) {
                    options.add(new OptionDetailModel(UUID.randomUUID()
                            .getMostSignificantBits(), option.getName(), priceFormatter.formatPercent(option.getPriceCents() * quantity),
                            isCurrent, false, false, false, true));
                }
            }
        }

        String specialInstructions = orderItem.getSpecialInstructions();
        int messageResId = 0;
        if (!orderItem.isNapkins() || !orderItem.isSilverware() || !StringUtils.isEmpty(specialInstructions)) {
            options.add(new OptionDetailModel(UUID.randomUUID()
                    .getMostSignificantBits(), resources.getString(R.string.special_instructions), null, true, false, true, true, false));
        }

        if (!orderItem.isNapkins() && !orderItem.isSilverware()) {
            messageResId = R.string.no_silverware_or_napkins_instruction;
        } else if (!orderItem.isNapkins()) {
            messageResId = R.string.no_napkins_instruction;
        } else if (!orderItem.isSilverware()) {
            messageResId = R.string.no_silverware_instruction;
        }

        String message = messageResId != 0 ? resources.getString(messageResId) : "";
        if (!StringUtils.isEmpty(message)) {
            options.add(new OptionDetailModel(UUID.randomUUID()
                    .getMostSignificantBits(), message, null, true, false, true, false, false));
        }

        if (!StringUtils.isEmpty(specialInstructions)) {
            options.add(new OptionDetailModel(-1L, specialInstructions, null, true, false, true, false, false));
        }

        if (orderItem.isRefunded()) {
            OptionDetailModel option = new OptionDetailModel(UUID.randomUUID()
                    .getMostSignificantBits(), resources.getString(R.string.refunded), null, true, true, orderItem.isSilverware() || orderItem.isNapkins(), false, false);
            options.add(option);
        }
        return options;
    }
}
