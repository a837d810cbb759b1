/*
 * Turns an inflated, tagged view into its binding object. getDataBinder maps the incoming layout
 * id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP and switches on it. It then checks that
 * the view's tag is the exact string expected for that layout and builds the matching binding
 * class. getLayoutId runs the other way, from such a tag string back to the layout id, through the
 * lazily built InnerLayoutIdLookup table. The constants, the lookup table, the switch and the tag
 * table must list the same 29 layouts with matching values, since nothing checks them against one
 * another.
 */
package com.qualafen.pelteria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountBindingImpl;
import app.databinding.ActivityJalriLorBindingImpl;
import app.databinding.ActivityWebviewBindingImpl;
import app.databinding.AddCardFormBindingImpl;
import app.databinding.AddEmailItemBindingImpl;
import app.databinding.BannerBindingImpl;
import app.databinding.CardPointeAddCardBindingImpl;
import app.databinding.CartItemViewBindingImpl;
import app.databinding.CouponViewBindingImpl;
import app.databinding.CouponsListItemViewBindingImpl;
import app.databinding.DialogPaymentMethodsBindingImpl;
import app.databinding.FragmentCouponsBindingImpl;
import app.databinding.FragmentDailyEventsBindingImpl;
import app.databinding.FragmentDiscountsPagerBindingImpl;
import app.databinding.FragmentMenuBindingImpl;
import app.databinding.FragmentTortaTecBindingImpl;
import app.databinding.FragmentPopupMenuItemBindingImpl;
import app.databinding.FragmentRewardsBindingImpl;
import app.databinding.FragmentSubsidyV2BindingImpl;
import app.databinding.HomeNavigationActivityBindingImpl;
import app.databinding.CytaLixFragmentBindingImpl;
import app.databinding.OrderCompleteBindingImpl;
import app.databinding.OrderHistoryFragmentBindingImpl;
import app.databinding.PaymentMethodItemBindingImpl;
import app.databinding.PaymentSelectionBindingImpl;
import app.databinding.PaymentViewBindingImpl;
import app.databinding.PricingItemViewBindingImpl;
import app.databinding.RewardsBindingImpl;
import app.databinding.TitleItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run 1 to 29 with no gaps and no zero, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats only values above 0 as hits. A new layout needs the
   * constant 30, a put in the static block, a case in the switch and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCARDPOINTEADDCARD = 1;

  private static final int LAYOUT_ACTIVITYHOMENAVIGATION = 2;

  private static final int LAYOUT_ACTIVITYSCANTOPAY = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_ADDEMAILITEM = 5;

  private static final int LAYOUT_CARTITEMVIEW = 6;

  private static final int LAYOUT_COUPONSLISTITEMVIEW = 7;

  private static final int LAYOUT_DIALOGADDNEWPAYMENTMETHOD = 8;

  private static final int LAYOUT_DIALOGPAYMENTMETHODS = 9;

  private static final int LAYOUT_FRAGMENTCOUPONSV2 = 10;

  private static final int LAYOUT_FRAGMENTDAILYEVENTS = 11;

  private static final int LAYOUT_FRAGMENTDISCOUNTSPAGER = 12;

  private static final int LAYOUT_FRAGMENTMENUPICKER = 13;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 14;

  private static final int LAYOUT_FRAGMENTPAYMENTSELECTION = 15;

  private static final int LAYOUT_FRAGMENTPOPUPCART = 16;

  private static final int LAYOUT_FRAGMENTPOPUPMENUITEM = 17;

  private static final int LAYOUT_FRAGMENTPOPUPMENUV2 = 18;

  private static final int LAYOUT_FRAGMENTREWARDS = 19;

  private static final int LAYOUT_FRAGMENTSUBSIDYV2 = 20;

  private static final int LAYOUT_FRAGMENTUSERACCOUNTOPTIONS = 21;

  private static final int LAYOUT_ITEMCOUPONVIEW = 22;

  private static final int LAYOUT_ITEMREWARDSPHONENUMBER = 23;

  private static final int LAYOUT_LAYOUTPAYMENTMETHODITEM = 24;

  private static final int LAYOUT_ORDERCOMPLETEVIEW = 25;

  private static final int LAYOUT_PAYMENTVIEW = 26;

  private static final int LAYOUT_PRICINGITEMVIEW = 27;

  private static final int LAYOUT_REWARDSVIEW = 28;

  private static final int LAYOUT_TITLEITEMVIEW = 29;

  /**
   * Keys are layout ids and values are the local constants above; 29 is only the initial capacity,
   * matching the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs a layout id with the constant its switch case tests. If two ids shared one
    // constant, the second layout would reach the first one's case, fail its tag check and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cardpointe_add_card, LAYOUT_ACTIVITYCARDPOINTEADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_navigation, LAYOUT_ACTIVITYHOMENAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_to_pay, LAYOUT_ACTIVITYSCANTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_email_item, LAYOUT_ADDEMAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_item_view, LAYOUT_CARTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupons_list_item_view, LAYOUT_COUPONSLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_new_payment_method, LAYOUT_DIALOGADDNEWPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_methods, LAYOUT_DIALOGPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupons_v2, LAYOUT_FRAGMENTCOUPONSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_events, LAYOUT_FRAGMENTDAILYEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discounts_pager, LAYOUT_FRAGMENTDISCOUNTSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_picker, LAYOUT_FRAGMENTMENUPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_selection, LAYOUT_FRAGMENTPAYMENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_cart, LAYOUT_FRAGMENTPOPUPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_menu_item, LAYOUT_FRAGMENTPOPUPMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_menu_v2, LAYOUT_FRAGMENTPOPUPMENUV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subsidy_v2, LAYOUT_FRAGMENTSUBSIDYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_account_options, LAYOUT_FRAGMENTUSERACCOUNTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_view, LAYOUT_ITEMCOUPONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rewards_phone_number, LAYOUT_ITEMREWARDSPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_method_item, LAYOUT_LAYOUTPAYMENTMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_complete_view, LAYOUT_ORDERCOMPLETEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_view, LAYOUT_PAYMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pricing_item_view, LAYOUT_PRICINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_view, LAYOUT_REWARDSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_item_view, LAYOUT_TITLEITEMVIEW);
  }

  /**
   * Returns a new two-element list on each call, holding the androidx base-adapters mapper and the
   * mapper from the commonui package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelteria.commonui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. Example: the cart_item_view id maps to 6, and with the
   * tag "layout/cart_item_view_0" a CartItemViewBindingImpl is returned. The same id with any
   * other tag throws IllegalArgumentException naming the layout and the received tag. An id absent
   * from the table returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown layoutId, which the test below treats as a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of a layout not in the table
      // reaches the null return instead of the exception.
      final Object tag = view.getTag();
      // A missing tag is an error for every known layout and is thrown before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the whole tag with equals, so a tag with another layout name or a
      // suffix other than _0 fails even though the id matched. Every case ends by returning or
      // throwing, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDPOINTEADDCARD: {
          if("layout/activity_cardpointe_add_card_0".equals(tag)) {
            return new CardPointeAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cardpointe_add_card is invalid. Received: " + tag);
        }
        // activity_home_navigation is bound by HomeNavigationActivityBindingImpl, with the word
        // order of the layout name changed.
        case  LAYOUT_ACTIVITYHOMENAVIGATION: {
          if("layout/activity_home_navigation_0".equals(tag)) {
            return new HomeNavigationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_navigation is invalid. Received: " + tag);
        }
        // Here the binding class, ActivityJalriLorBindingImpl, does not follow from the layout
        // name activity_scan_to_pay, so the class to construct can't be derived from the tag.
        case  LAYOUT_ACTIVITYSCANTOPAY: {
          if("layout/activity_scan_to_pay_0".equals(tag)) {
            return new ActivityJalriLorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDEMAILITEM: {
          if("layout/add_email_item_0".equals(tag)) {
            return new AddEmailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_email_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTITEMVIEW: {
          if("layout/cart_item_view_0".equals(tag)) {
            return new CartItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONSLISTITEMVIEW: {
          if("layout/coupons_list_item_view_0".equals(tag)) {
            return new CouponsListItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupons_list_item_view is invalid. Received: " + tag);
        }
        // dialog_add_new_payment_method is bound by AddCardFormBindingImpl, another case whose
        // class differs from the layout name.
        case  LAYOUT_DIALOGADDNEWPAYMENTMETHOD: {
          if("layout/dialog_add_new_payment_method_0".equals(tag)) {
            return new AddCardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_new_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTMETHODS: {
          if("layout/dialog_payment_methods_0".equals(tag)) {
            return new DialogPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_methods is invalid. Received: " + tag);
        }
        // fragment_coupons_v2 builds FragmentCouponsBindingImpl without the V2 in the layout name,
        // unlike fragment_subsidy_v2, whose class keeps it.
        case  LAYOUT_FRAGMENTCOUPONSV2: {
          if("layout/fragment_coupons_v2_0".equals(tag)) {
            return new FragmentCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupons_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYEVENTS: {
          if("layout/fragment_daily_events_0".equals(tag)) {
            return new FragmentDailyEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNTSPAGER: {
          if("layout/fragment_discounts_pager_0".equals(tag)) {
            return new FragmentDiscountsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discounts_pager is invalid. Received: " + tag);
        }
        // fragment_menu_picker builds CytaLixFragmentBindingImpl.
        case  LAYOUT_FRAGMENTMENUPICKER: {
          if("layout/fragment_menu_picker_0".equals(tag)) {
            return new CytaLixFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_picker is invalid. Received: " + tag);
        }
        // fragment_order_history builds OrderHistoryFragmentBindingImpl, with Fragment moved to
        // the end of the class name.
        case  LAYOUT_FRAGMENTORDERHISTORY: {
          if("layout/fragment_order_history_0".equals(tag)) {
            return new OrderHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
        }
        // fragment_payment_selection builds PaymentSelectionBindingImpl, dropping the Fragment
        // prefix.
        case  LAYOUT_FRAGMENTPAYMENTSELECTION: {
          if("layout/fragment_payment_selection_0".equals(tag)) {
            return new PaymentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_selection is invalid. Received: " + tag);
        }
        // fragment_popup_cart is bound by FragmentTortaTecBindingImpl.
        case  LAYOUT_FRAGMENTPOPUPCART: {
          if("layout/fragment_popup_cart_0".equals(tag)) {
            return new FragmentTortaTecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPMENUITEM: {
          if("layout/fragment_popup_menu_item_0".equals(tag)) {
            return new FragmentPopupMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_menu_item is invalid. Received: " + tag);
        }
        // fragment_popup_menu_v2 builds FragmentMenuBindingImpl, while fragment_popup_menu_item
        // has its own class in the case above.
        case  LAYOUT_FRAGMENTPOPUPMENUV2: {
          if("layout/fragment_popup_menu_v2_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_menu_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDS: {
          if("layout/fragment_rewards_0".equals(tag)) {
            return new FragmentRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSIDYV2: {
          if("layout/fragment_subsidy_v2_0".equals(tag)) {
            return new FragmentSubsidyV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subsidy_v2 is invalid. Received: " + tag);
        }
        // fragment_user_account_options is bound by AccountBindingImpl.
        case  LAYOUT_FRAGMENTUSERACCOUNTOPTIONS: {
          if("layout/fragment_user_account_options_0".equals(tag)) {
            return new AccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_account_options is invalid. Received: " + tag);
        }
        // item_coupon_view builds CouponViewBindingImpl, without the Item prefix.
        case  LAYOUT_ITEMCOUPONVIEW: {
          if("layout/item_coupon_view_0".equals(tag)) {
            return new CouponViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_view is invalid. Received: " + tag);
        }
        // item_rewards_phone_number is bound by BannerBindingImpl.
        case  LAYOUT_ITEMREWARDSPHONENUMBER: {
          if("layout/item_rewards_phone_number_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rewards_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMENTMETHODITEM: {
          if("layout/layout_payment_method_item_0".equals(tag)) {
            return new PaymentMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_method_item is invalid. Received: " + tag);
        }
        // order_complete_view builds OrderCompleteBindingImpl, dropping View from the name.
        case  LAYOUT_ORDERCOMPLETEVIEW: {
          if("layout/order_complete_view_0".equals(tag)) {
            return new OrderCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_complete_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTVIEW: {
          if("layout/payment_view_0".equals(tag)) {
            return new PaymentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICINGITEMVIEW: {
          if("layout/pricing_item_view_0".equals(tag)) {
            return new PricingItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pricing_item_view is invalid. Received: " + tag);
        }
        // rewards_view builds RewardsBindingImpl, also without View.
        case  LAYOUT_REWARDSVIEW: {
          if("layout/rewards_view_0".equals(tag)) {
            return new RewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rewards_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEITEMVIEW: {
          if("layout/title_item_view_0".equals(tag)) {
            return new TitleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local constant. The switch has no default, but each
    // of the 29 constants put above has a case that returns or throws, so a known id never gets
    // here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a variable id to its name. SparseArray.get returns null for any id other than the single
   * one registered in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/payment_view_0" yields the
   * payment_view id, while null or any unlisted tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would simply miss on a null key; returning here also keeps InnerLayoutIdLookup
    // from being initialized for a null tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null test, because an unlisted tag makes get return null,
    // and unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so, under Java's class initialization rules, its table is built on the
   * first call to convertBrIdToString and not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * The same lazy holder: the 29-entry table is built the first time getLayoutId receives a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each tag string here must equal the string its switch case tests, or getLayoutId and
      // getDataBinder would disagree about that layout.
      sKeys.put("layout/activity_cardpointe_add_card_0", R.layout.activity_cardpointe_add_card);
      sKeys.put("layout/activity_home_navigation_0", R.layout.activity_home_navigation);
      sKeys.put("layout/activity_scan_to_pay_0", R.layout.activity_scan_to_pay);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/add_email_item_0", R.layout.add_email_item);
      sKeys.put("layout/cart_item_view_0", R.layout.cart_item_view);
      sKeys.put("layout/coupons_list_item_view_0", R.layout.coupons_list_item_view);
      sKeys.put("layout/dialog_add_new_payment_method_0", R.layout.dialog_add_new_payment_method);
      sKeys.put("layout/dialog_payment_methods_0", R.layout.dialog_payment_methods);
      sKeys.put("layout/fragment_coupons_v2_0", R.layout.fragment_coupons_v2);
      sKeys.put("layout/fragment_daily_events_0", R.layout.fragment_daily_events);
      sKeys.put("layout/fragment_discounts_pager_0", R.layout.fragment_discounts_pager);
      sKeys.put("layout/fragment_menu_picker_0", R.layout.fragment_menu_picker);
      sKeys.put("layout/fragment_order_history_0", R.layout.fragment_order_history);
      sKeys.put("layout/fragment_payment_selection_0", R.layout.fragment_payment_selection);
      sKeys.put("layout/fragment_popup_cart_0", R.layout.fragment_popup_cart);
      sKeys.put("layout/fragment_popup_menu_item_0", R.layout.fragment_popup_menu_item);
      sKeys.put("layout/fragment_popup_menu_v2_0", R.layout.fragment_popup_menu_v2);
      sKeys.put("layout/fragment_rewards_0", R.layout.fragment_rewards);
      sKeys.put("layout/fragment_subsidy_v2_0", R.layout.fragment_subsidy_v2);
      sKeys.put("layout/fragment_user_account_options_0", R.layout.fragment_user_account_options);
      sKeys.put("layout/item_coupon_view_0", R.layout.item_coupon_view);
      sKeys.put("layout/item_rewards_phone_number_0", R.layout.item_rewards_phone_number);
      sKeys.put("layout/layout_payment_method_item_0", R.layout.layout_payment_method_item);
      sKeys.put("layout/order_complete_view_0", R.layout.order_complete_view);
      sKeys.put("layout/payment_view_0", R.layout.payment_view);
      sKeys.put("layout/pricing_item_view_0", R.layout.pricing_item_view);
      sKeys.put("layout/rewards_view_0", R.layout.rewards_view);
      sKeys.put("layout/title_item_view_0", R.layout.title_item_view);
    }
  }
}
