/*
 * Request body naming the device id used when redeeming a coupon.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class RedeemCouponRequest {
    public String deviceId;

    public RedeemCouponRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}
