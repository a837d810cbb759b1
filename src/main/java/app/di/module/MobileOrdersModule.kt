/*
 * Wires the cancel-order chain: the Apollo client goes into the Apollo data source, which then
 * feeds the repository.
 */
package app.di.module

import app.datasource.MobileOrdersApolloDataSource
import com.apollographql.apollo3.ApolloClient

class MobileOrdersModule {

    fun provideMobileOrdersApolloDataSource(
        apolloClient: ApolloClient
    ): MobileOrdersApolloDataSource {
        return MobileOrdersApolloDataSource(apolloClient)
    }

    fun provideMobileOrdersDataSource(
        mobileOrdersApolloDataSource: MobileOrdersApolloDataSource
    ): MobileOrdersDataSource {
        // The same instance is returned, only narrowed to the interface type.
        return mobileOrdersApolloDataSource
    }

    fun provideMobileOrdersRepository(
        mobileOrdersDataSource: MobileOrdersDataSource
    ): MobileOrdersRepository {
        return MobileOrdersRepository(mobileOrdersDataSource)
    }
}
