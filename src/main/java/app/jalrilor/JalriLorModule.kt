package app.jalrilor

import app.galsaria.JalriLorRepository
import app.jalrilor.data.JalriLorApolloDataSource
import com.apollographql.apollo3.ApolloClient
import coupon.api.CouponsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Scan-to-pay data: the REST coupons API, the Apollo data source and the repository over it.
 */
@Module
class JalriLorModule {

    @Provides
    fun createCouponsApi(retrofit: Retrofit): CouponsApi = retrofit.create(CouponsApi::class.java)

    @Provides
    fun createDataSource(apolloClient: ApolloClient, couponsApi: CouponsApi): JalriLorDataSource =
        JalriLorApolloDataSource(apolloClient, couponsApi)

    @Provides
    fun createRepository(dataSource: JalriLorDataSource): JalriLorRepository = JalriLorRepositoryImpl(dataSource)
}
