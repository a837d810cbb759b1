/*
 * Declares the Retrofit contract for the main backend. Each method maps to one HTTP verb and
 * relative path, and returns an unexecuted Call that the caller runs with execute or enqueue.
 * Paths resolve against the base URL of the Retrofit instance that implements the interface.
 * Call<Void> methods report only success or failure. startSession, getSchedule and getSubsidy
 * return their types unwrapped, and the rest wrap their payload in BaseApiResponse. getSubsidy
 * repeats the rule_states[] key, so the pending and applied states go out as two values of the
 * same query parameter.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.qualafen.pelteria.data.api.model.rest.request.AddCardRequest;
import com.qualafen.pelteria.data.api.model.rest.request.AddItemRequest;
import com.qualafen.pelteria.data.api.model.rest.request.CheckoutRequest;
import com.qualafen.pelteria.data.api.model.rest.request.EnrollmentDataRequest;
import com.qualafen.pelteria.data.api.model.rest.request.RedeemCouponRequest;
import com.qualafen.pelteria.data.api.model.rest.request.RedeemRewardRequest;
import com.qualafen.pelteria.data.api.model.rest.request.ReminderRequest;
import com.qualafen.pelteria.data.api.model.rest.request.SessionRequest;
import com.qualafen.pelteria.data.api.model.rest.request.UpdateCardRequest;
import com.qualafen.pelteria.data.api.model.rest.request.UpdateItemRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.MenuItemResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.redemption.CouponRedemptionResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response;
import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.menu.MenusResponse;
import com.qualafen.pelteria.data.api.model.rest.response.notifications.NotificationResponse;
import com.qualafen.pelteria.data.api.model.rest.response.orders.DeliveryOrdersResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.PointsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.RewardRedemptionResponse;
import com.qualafen.pelteria.data.api.model.rest.response.rewards.RedemptionJobResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.session.StartSessionResponse;
import com.qualafen.pelteria.data.api.model.rest.response.subsidy.SubsidyResponse;
import com.qualafen.pelteria.data.api.model.rest.response.verify_phone.VerifyPhoneNumberResponse;

import retrofit2.Call;

/**
 * Holds no state; each method call builds a fresh Call, so a Call can be executed once and retried
 * only through clone.
 */
public interface MainApi {

    //region Session
    ///////////////////////////////////////////////////////////////////////////
    // Session
    ///////////////////////////////////////////////////////////////////////////
    @POST("api/v2/start_session")
    Call<StartSessionResponse> startSession(@Body SessionRequest request);

    @DELETE("api/v1/sessions")
    Call<Void> deleteSession();
    //endregion

    //region Delivery Events
    ///////////////////////////////////////////////////////////////////////////
    // Delivery Events
    ///////////////////////////////////////////////////////////////////////////
    @GET("api/v2/schedules/events")
    Call<ScheduleResponse> getSchedule(
        @Query("from_time") String fromTime,
        @Query("to_time") String toTime
    );

    /**
     * The id fills the path segment in decimal, e.g. 42 gives api/v1/select/events/42.
     */
    @GET("api/v1/select/events/{event_id}")
    Call<BaseApiResponse<DeliveryEventResponseWrapper>> getDeliveryEvent(@Path("event_id") long eventId);

    /**
     * Neither the path nor the query names a user, so no argument selects whose enrollments come
     * back.
     */
    @GET("api/v1/users/enrollments")
    Call<BaseApiResponse<EnrollmentsResponse>> getEnrollments();

    /**
     * Posts to users/me/locations; the Void type means the status code is the only sign the update
     * took effect.
     */
    @POST("api/v2/users/me/locations")
    Call<Void> updateLocations(@Body EnrollmentDataRequest request);
    //endregion

    //region Vendors
    ///////////////////////////////////////////////////////////////////////////
    // Vendors
    ///////////////////////////////////////////////////////////////////////////
    @GET("api/v1/select/events/{event_id}/vendors/{vendor_id}/menu")
    Call<BaseApiResponse<MenusResponse>> getMenus(
        @Path("event_id") long eventId,
        @Path("vendor_id") long vendorId
    );

    /**
     * Extends the getMenus path with the item id, e.g. event 7, vendor 3, item 12 gives
     * api/v1/select/events/7/vendors/3/menu/12.
     */
    @GET("api/v1/select/events/{event_id}/vendors/{vendor_id}/menu/{menu_item_id}")
    Call<BaseApiResponse<MenuItemResponseWrapper>> getMenuItem(
        @Path("event_id") long eventId,
        @Path("vendor_id") long vendorId,
        @Path("menu_item_id") long menuItemId
    );
    //endregion

    //region Cart
    ///////////////////////////////////////////////////////////////////////////
    // Cart
    ///////////////////////////////////////////////////////////////////////////
    @POST("api/v1/orders")
    Call<BaseApiResponse<DeliveryOrdersResponse>> createOrder(@Body CheckoutRequest request);

    /**
     * Takes no cart id; pricing and items are read from the fixed cart paths.
     */
    @GET("api/v1/cart/price")
    Call<BaseApiResponse<PricingResponseWrapper>> getPricing();

    @GET("api/v1/cart/items")
    Call<BaseApiResponse<CartItemsResponse>> getCartItems();

    /**
     * Adding uses POST on the collection path, while update and delete below address one item by
     * its id on that same path.
     */
    @POST("api/v1/cart/items")
    Call<Void> addCartItem(@Body AddItemRequest request);

    /**
     * PUT replaces fields of the item named in the path with the body contents.
     */
    @PUT("api/v1/cart/items/{item_id}")
    Call<Void> updateCartItem(
        @Path("item_id") long itemId,
        @Body UpdateItemRequest request
    );

    /**
     * Sends DELETE with no body; only the path id selects what is removed.
     */
    @DELETE("api/v1/cart/items/{item_id}")
    Call<Void> deleteCartItem(@Path("item_id") long itemId);
    //endregion

    //region Profile Account
    ///////////////////////////////////////////////////////////////////////////
    // Profile Account
    ///////////////////////////////////////////////////////////////////////////
    @GET("api/v1/users/credit_cards")
    Call<BaseApiResponse<CreditCardsResponse>> getCreditCards();

    @POST("api/v1/users/credit_cards")
    Call<Void> addCreditCard(@Body AddCardRequest request);

    /**
     * The card id goes in the path, and the new values go in the body.
     */
    @PUT("api/v1/users/credit_cards/{credit_card_id}")
    Call<Void> updateCreditCard(
        @Path("credit_card_id") long creditCardId,
        @Body UpdateCardRequest request
    );

    /**
     * Both ids are required path segments, and the DELETE carries no body.
     */
    @DELETE("api/v1/accounts/{account_id}/buildings/{building_id}/unenroll")
    Call<Void> unenrollBuilding(
        @Path("account_id") long accountId,
        @Path("building_id") long buildingId
    );
    //endregion

    //region Profile Notification
    ///////////////////////////////////////////////////////////////////////////
    // Profile Notification
    ///////////////////////////////////////////////////////////////////////////
    @GET("api/v1/users/reminder")
    Call<BaseApiResponse<NotificationResponse>> getNotifications();

    /**
     * Writes with PUT to the same path that getNotifications reads with GET.
     */
    @PUT("api/v1/users/reminder")
    Call<Void> updateReminder(@Body ReminderRequest request);
    //endregion

    //region V3 Endpoints
    ///////////////////////////////////////////////////////////////////////////
    // V3 Endpoints
    ///////////////////////////////////////////////////////////////////////////
    @GET("api/v3/rewards/points")
    Call<BaseApiResponse<PointsResponse>> getPoints();

    /**
     * Uses a v2 path although it sits with the v3 endpoints; the coupon id travels in the path and
     * the request details in the body.
     */
    @POST("api/v2/coupons/{coupon_id}/redemption")
    Call<BaseApiResponse<CouponRedemptionResponseWrapper>> redeemCoupon(
        @Path("coupon_id") long couponId,
        @Body RedeemCouponRequest request
    );

    /**
     * Starts a redemption; getRedemptionJob reads the same path with GET, filtered by request_id.
     */
    @POST("api/v3/rewards/redemptions")
    Call<BaseApiResponse<RewardRedemptionResponse>> redeemReward(@Body RedeemRewardRequest request);

    @GET("api/v3/rewards/redemptions")
    Call<BaseApiResponse<RedemptionJobResponseWrapper>> getRedemptionJob(@Query("request_id") String requestId);

    @GET("api/v3/coupons")
    Call<BaseApiResponse<CouponsV3Response>> getCoupons(@Query("device_id") String deviceId);

    /**
     * The verification code is sent as the token query parameter, not in a body, even though the
     * verb is PUT.
     */
    @PUT("api/v3/users/me/phone_number/verify")
    Call<BaseApiResponse<VerifyPhoneNumberResponse>> verifyPhoneNumber(@Query("token") String code);

    @DELETE("api/v3/users/me/phone_number/unlink")
    Call<Void> unlinkPhoneNumber();

    /**
     * Both resend calls POST with no body and return no payload.
     */
    @POST("api/v3/users/me/phone_number/resend_sms")
    Call<Void> resendSmsCode();

    @POST("api/v3/users/me/email/resend_confirmation")
    Call<Void> resendEmailConfirmation();
    //endregion

    //region V2 Endpoints
    ///////////////////////////////////////////////////////////////////////////
    // V2 Endpoints
    ///////////////////////////////////////////////////////////////////////////
    @GET("api/v2/subsidies/instance")
    Call<SubsidyResponse> getSubsidy(@Query("rule_states[]") String pendingRuleState, @Query("rule_states[]") String appliedRuleState);
    //endregion
}
