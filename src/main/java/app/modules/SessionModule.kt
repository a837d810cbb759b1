/*
 * Builds the session chain by hand: provideSessionDataSource returns an ApolloRemoteDataSource,
 * whose result can be passed to provideSessionRepository.
 */
package app.modules

import app.session.usecase.SessionRepository
import com.apollographql.apollo3.ApolloClient
import device.info.DeviceInfoProvider
import remote.ApolloRemoteDataSource

class SessionModule {

    fun provideSessionDataSource(
        apolloClient: ApolloClient,
        deviceInfoManager: DeviceInfoProvider
    ): SessionDataSource {
        // Each call builds a new instance.
        return ApolloRemoteDataSource(apolloClient, deviceInfoManager)
    }

    fun provideSessionRepository(sessionDataSource: SessionDataSource): SessionRepository {
        return SessionRepositoryImpl(sessionDataSource)
    }
}
