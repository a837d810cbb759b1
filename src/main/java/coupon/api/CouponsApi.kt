/*
 * Declares a suspending Retrofit GET on api/v3/coupons, sending device_id as a query parameter and
 * returning the raw Response.
 */
package coupon.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response
import retrofit2.Response

interface CouponsApi {

    @GET("api/v3/coupons")
    suspend fun fetchCoupons(
        @Query("device_id") deviceId: String
    ): Response<BaseApiResponse<CouponsV3Response>>

}
