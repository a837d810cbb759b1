package remote

import android.os.Build

import app.graphql.CheckReloginQuery
import app.graphql.CreateSessionMutation
import app.input.CreateSession
import app.input.DeviceAttributes
import app.modules.SessionDataSource

import device.info.DeviceInfoProvider

import com.apollographql.apollo3.ApolloClient

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.ApolloResponse

/**
 * Both calls wrap the operation's Data in an ApolloResponse.
 */
class ApolloRemoteDataSource(
    private val apolloClient: ApolloClient,
    private val deviceInfoManager: DeviceInfoProvider
) : SessionDataSource {

    /**
     * The nonce is passed through unchanged and wrapped by Optional.present, as the device attributes
     * are.
     */
    override suspend fun createSession(nonce: String): ApolloResponse<CreateSessionMutation.Data> {
        // Platform is always "android"; the model comes from Build.MODEL rather than
        // deviceInfoManager.
        val attributes = DeviceAttributes(
            deviceInfoManager.getDeviceId(),
            devicePlatform = "android",
            deviceName = Build.MODEL,
            osVersion = deviceInfoManager.getOsVersion()
        )

        // Only the device and nonce fields are set; the other input fields keep their defaults.
        return apolloClient.mutation(
            CreateSessionMutation(
                CreateSession(
                    device = Optional.present(attributes),
                    nonce = Optional.present(nonce)
                )
            )
        ).execute()
    }

    override suspend fun checkForRelogin(): ApolloResponse<CheckReloginQuery.CheckReloginData> {
        return apolloClient.query(
            CheckReloginQuery()
        ).execute()
    }
}
