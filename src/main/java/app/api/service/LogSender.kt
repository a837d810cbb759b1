/*
 * Forwards a URL and a list of key-value log records to UserApi.postOnboardingData and returns its
 * Call, which is not executed here.
 */
package app.api.service

import api.UserApi

import retrofit2.Call

class LogSender(private val apiService: UserApi) {

    /**
     * Метод для отправки логов
     */
    fun sendLog(url :String ,logData: List<Map<String, Any>> ): Call<Void> {
        return apiService.postOnboardingData(url,logData)

    }
}
