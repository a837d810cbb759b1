package app.api.service

import api.MainApi
import com.qualafen.pelteria.data.api.error.ApiError
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The events (café, pop-up and delivery) scheduled between two times, as ScheduleManager reads
 * them.
 */
class ScheduleApiService(private val api: MainApi) {

    /**
     * Emits the schedule from fromTime up to toTime (ISO date-times) as the server sends it.
     */
    fun getSchedule(fromTime: String, toTime: String): Single<ScheduleResponse> =
        api.getSchedule(fromTime, toTime).toSingle().map { it.body()!! }

    /**
     * Runs the call when subscribed and cancels it when disposed. A response that is not
     * successful fails with an ApiError carrying its status.
     */
    private fun <T> Call<T>.toSingle(): Single<Response<T>> = Single.create { emitter ->
        emitter.setCancellable { cancel() }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) emitter.onSuccess(response)
                else emitter.tryOnError(ApiError(response.code()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                emitter.tryOnError(t)
            }
        })
    }
}
