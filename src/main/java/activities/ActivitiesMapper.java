/*
 * Converts a GraphQL activities response into the ordered list of items an activity feed shows.
 * mapActivities can put a header first, then reads each JSON node's "__typename" and decodes the
 * node with the injected Gson into the matching response class. It hands that response to
 * toPopupOrder, toDeliveryOrder or toRewardsEntry. Those builders return null for nodes that lack
 * a request id or a point change, and such nodes are dropped. All text comes from Android
 * resources, dates from dateFormatter and amounts from currencyFormatter, and the mapper keeps no
 * state between calls beyond these injected collaborators.
 */
package activities;

import android.content.res.Resources;
import android.text.SpannableString;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.graph_ql.GraphQL;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.ActivitiesResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.DeliveryOrderResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.PaymentMethod;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.PopupOrderResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.RewardsPointEntryResponse;

import app.datetime.DateFormatter;
import app.datetime.DateTimeParser;

import app.extensions.DateTimeUtils;
import app.extensions.StringExtensions;

import orderitems.Item;
import orderitems.ItemDetails;
import items.ItemHeader;
import orderitems.ItemWithLabel;
import orderitems.ItemWithPrice;

import java.util.ArrayList;
import java.util.List;

import app.logging.RemoteLogger;

import app.money.CurrencyFormatter;

import org.joda.time.DateTime;

import phoneverify.PhoneVerifier;

import app.order.session.SessionManager;

import app.ui.view.ResourcesKt;

import app.password.validation.CollectionUtils;
import app.password.validation.StringUtils;

public class ActivitiesMapper {
  /**
   * Gson instance that decodes each raw node into its typed response class.
   */
  @GraphQL
  private final Gson              graphQlClient;
  private final DateFormatter     dateFormatter;
  private final CurrencyFormatter currencyFormatter;
  private final SessionManager    session;
  private final PhoneVerifier     membership;
  private final Resources         resources;
  private final RemoteLogger      analytics;
  /**
   * Parses the ISO canceled-date string of delivery orders in toDeliveryOrder.
   */
  private final DateTimeParser    priceFormatter;

  public ActivitiesMapper(@GraphQL
                          Gson              graphQlClient,
                          DateFormatter     dateFormatter,
                          CurrencyFormatter currencyFormatter,
                          SessionManager    session,
                          PhoneVerifier     membership,
                          Resources         resources,
                          RemoteLogger      analytics,
                          DateTimeParser    priceFormatter) {
    this.graphQlClient    = graphQlClient;
    this.dateFormatter    = dateFormatter;
    this.currencyFormatter = currencyFormatter;
    this.session           = session;
    this.membership        = membership;
    this.resources         = resources;
    this.analytics         = analytics;
    this.priceFormatter    = priceFormatter;
  }

  /**
   * Treats a missing point count as zero, so toRewardsEntry can use one test for both null and
   * zero.
   */
  private int pointsValue(Integer value) {
    return (value != null) ? value : 0;
  }

  /**
   * Returns null when the response is null or its request id is empty, which makes mapActivities
   * skip the node.
   */
  private ItemDetails toDeliveryOrder(DeliveryOrderResponse response) {
    String requestId = response != null ? response.getRequestId() : null;
    ItemDetails record = null;

    if (!StringUtils.isEmpty(requestId)) {
      DateTime   fulfilledDate = new DateTime(response.getOrderFulfilledTime());
      DateTime   now           = DateTime.now();
      String shortDate = dateFormatter.formatShortDate(fulfilledDate);
      CharSequence details;

      // A canceled date wins over the delivery status; only orders that are not canceled compare
      // the fulfilled time with now.
      if (response.getCanceledDate() != null) {
        details = canceledText(priceFormatter.parseIso(response.getCanceledDate()));
      } else {
        // A fulfilled time exactly equal to now is not before it, so that order still reads as
        // delivering.
        if (fulfilledDate.isBefore(now)) {
          details = resources.getString(R.string.delivered_on, shortDate);
        } else {
          details = resources.getString(R.string.delivering_on, shortDate);
        }
      }

      // Vendor and item names are joined with ", ", so vendors A and B show as "A, B".
      record = new ItemDetails(requestId, StringUtils.joinList(response.getVendorNames(), ", "), details, StringUtils.joinList(response.getItemNames(), ", "), currencyFormatter.formatPercent(response.getPaymentCents()));
    }

    return record;
  }

  /**
   * Builds the canceled label for both order kinds, showing a time when the cancel falls today and
   * a short date otherwise.
   */
  private SpannableString canceledText(DateTime date) {
    boolean is_today = DateTimeUtils.isToday(date);

    String canceled_details = resources.getString(R.string.order_canceled).toUpperCase();
    int color = ResourcesKt.color(resources, R.color.on_primary);

    String show_details;
    if (is_today) {
      show_details = resources.getString(R.string.canceled_at_time, canceled_details, dateFormatter.formatTime(date));
    } else {
      show_details = resources.getString(R.string.canceled_on_date, canceled_details, dateFormatter.formatShortDate(date));
    }
    // Only the leading characters, as many as the uppercased label has, are colored, so both
    // format strings must begin with that label for the span to cover it.
    return StringExtensions.colorSpan(show_details, color, 0, canceled_details.length());
  }

  private ItemWithPrice toPopupOrder(PopupOrderResponse response) {
    String  requestId = response != null ? response.getRequestId() : null;
    ItemWithPrice record = null;

    if (!StringUtils.isEmpty(requestId)) {
      Integer  rewardsPoints = response.getRewardsPoints();
      DateTime fulfilledDate = new DateTime(response.getOrderFulfilledTime());

      CharSequence details;
      // Popup orders carry no separate canceled date, so the canceled text uses the fulfilled
      // time.
      if (response.isCanceled()) {
        details = canceledText(fulfilledDate);
      } else {
        details = resources.getString(R.string.visited_on, dateFormatter.formatShortDate(fulfilledDate));
      }

      String payment;
      // Shows the fully subsidized text only when prices are hidden and the payment method is
      // neither card nor cash; hidden prices with a null method give that text, while hidden
      // prices paid by card still show the formatted amount.
      if (response.isHidePrices() && (response.getPaymentMethod() == null || (response.getPaymentMethod() != PaymentMethod.CARD && response.getPaymentMethod() != PaymentMethod.CASH))) {
        payment = resources.getString(R.string.fully_subsidized);
      } else {
        payment = currencyFormatter.formatPercent(response.getPaymentCents());
      }

      // Points text is set only for counts above zero, e.g. 40 uses the plural for 40; zero,
      // negative or missing counts leave it null.
      String points = (rewardsPoints != null && isPositive(rewardsPoints)) ? resources.getQuantityString(R.plurals.number_points, rewardsPoints, rewardsPoints) : null;
      record = new ItemWithPrice(requestId, StringUtils.joinList(response.getVendorNames(), ", "), details, StringUtils.joinList(response.getItemNames(), ", "), payment, points, response.isHidePrices(), response.isFeedbackRequested());
    }

    return record;
  }

  /**
   * Returns at most one header, with a missing customer address taking precedence over phone
   * verification, and null when neither applies.
   */
  private ItemHeader buildHeaderEntry() {
    ItemHeader record = null;

    if (StringUtils.isEmpty(session.getCustomerAddress())) {
      record = ItemHeader.Headers.addressHeader();
    } else if (membership.needsVerification()) {
      record = ItemHeader.Headers.verifyPhoneHeader();
    }

    return record;
  }

  /**
   * Entries with zero or missing points map to null and are left out of the feed.
   */
  private ItemWithLabel toRewardsEntry(RewardsPointEntryResponse response) {
    int     points = (response != null) ? pointsValue(response.getRewardsPoints()) : 0;
    ItemWithLabel record = null;

    if (points != 0) {
      String text;

      if (points < 0) {
        // A loss is shown by its magnitude in the negative plural, so -50 is rendered through
        // negative_point_change with 50.
        int number = Math.abs(points);
        text = resources.getQuantityString(R.plurals.negative_point_change, number, number);
      } else {
        text = resources.getQuantityString(R.plurals.number_points, points, points);
      }

      DateTime fulfilledDate = new DateTime(response.getOrderFulfilledTime());
      String   details       = dateFormatter.formatShortDate(fulfilledDate);
      String   rewards       = currencyFormatter.formatPercent(response.getAmountCents());
      // When the formatted amount is empty there is no coupon text, and the description falls back
      // from redeemed to adjusted rewards points.
      String   plus_text     = StringUtils.isEmpty(rewards) ? null : resources.getString(R.string.plus_coupon, rewards);
      String   description   = StringUtils.isEmpty(plus_text) ? resources.getString(R.string.adjusted_rewards_points) : resources.getString(R.string.redeemed_rewards_points);

      record = new ItemWithLabel(description, details, text, plus_text);
    }

    return record;
  }

  private boolean isPositive(int value) {
    return value > 0;
  }

  public List<Item> mapActivities(ActivitiesResponse response, boolean do_header) {
    List<Item> items = new ArrayList<>();
    ItemHeader header;

    // The header is built only when requested, and it is added only if buildHeaderEntry finds a
    // case.
    if (do_header && (header = buildHeaderEntry()) != null) {
      items.add(header);
    }

    if (response != null) {
      List<JsonObject> nodes = response.getNodes();

      if (!CollectionUtils.isEmpty(nodes)) {
        ItemWithLabel rewards_item;
        ItemWithPrice popup_item;
        ItemDetails   delivery_item;

        // Nodes are handled in response order, so items keep that order after any header.
        for (JsonObject node : nodes) {
          String typename = StringUtils.nullToEmpty(node.get("__typename").getAsString());

          switch (typename) {
            case "PopupOrder":
              if ((popup_item = toPopupOrder(graphQlClient.fromJson(node, PopupOrderResponse.class))) != null) {
                items.add(popup_item);
              }
              break;
            case "DeliveryOrder":
              if ((delivery_item = toDeliveryOrder(graphQlClient.fromJson(node, DeliveryOrderResponse.class))) != null) {
                items.add(delivery_item);
              }
              break;
            case "RewardsPointEntry":
              if ((rewards_item = toRewardsEntry(graphQlClient.fromJson(node, RewardsPointEntryResponse.class))) != null) {
                items.add(rewards_item);
              }
              break;
            // Unrecognized types are logged with their typename and produce no item.
            default:
              analytics.logInfoMessage("unknown typename: " + typename);
              break;
          }
        }
      }
    }

    return items;
  }
}
