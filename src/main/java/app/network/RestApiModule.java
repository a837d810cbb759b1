/*
 * Supplies the REST side of networking: the UserApi and MainApi services, the Retrofit and
 * OkHttpClient instances behind them, the interceptors, the converter and call adapter factories,
 * and an ApolloClient for GraphQL. HTTP clients go through the shared buildHttpClient and Retrofit
 * instances through buildRetrofit, so they share the TLS settings, timeouts and base URL rules of
 * BaseNetworkModule. No method here carries a qualifier, unlike in NetworkModule.
 */
package app.network;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import api.MainApi;
import api.UserApi;

import app.environment.EnvironmentOverrides;

import app.logging.RemoteLogger;

import app.logging.RequestLogger;

import app.network.interceptor.ClientHeaderInterceptor;
import app.network.interceptor.NetworkLoggingInterceptor;
import app.network.interceptor.SessionHeaderInterceptor;
import app.network.interceptor.UnauthorizedInterceptor;

import app.order.session.SessionManager;

import crashreport.CrashLogger;

import device.info.DeviceInfoProvider;

import errors.ErrorParser;

import network.retrofit.ApiCallAdapterFactory;

import retrofit2.CallAdapter;

import retrofit2.Converter;

import retrofit2.Retrofit;

public class RestApiModule extends BaseNetworkModule {

    UserApi provideRestApiService(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    com.apollographql.apollo3.ApolloClient provideApolloClient(EnvironmentOverrides config,SessionManager sessionManager,
                                     DeviceInfoProvider deviceInfoProvider){
        // The Apollo endpoint is the API URL with "/graphql" joined by plain string concatenation,
        // so a base of "host/api/" gives "host/api//graphql"; every request passes through a
        // SessionHeaderInterceptor built from the config, the device info and the session manager.
        return new com.apollographql.apollo3.ApolloClient.Builder().serverUrl(config.getApiUrl()+"/graphql")
                .addInterceptor(new SessionHeaderInterceptor(config,deviceInfoProvider,sessionManager)).build();
    }

    MainApi provideRestGraphQLService(Retrofit retrofit) {
        return retrofit.create(MainApi.class);
    }

    Retrofit provideRestRetrofit(
            OkHttpClient client,
            Converter.Factory converter,
            CallAdapter.Factory callFactory,
            EnvironmentOverrides apiClient) {
        return buildRetrofit(converter, client, callFactory, apiClient);
    }

    Interceptor provideRestInterceptor(Context context, SessionManager sessionManager, RemoteLogger remoteLogger, com.google.gson.Gson jsonConverter) {
        return new UnauthorizedInterceptor(context, sessionManager, remoteLogger, jsonConverter);
    }

    OkHttpClient provideRestHttpClient(Set<Interceptor> authInterceptors, Set<Interceptor> interceptors) {
        // This is the same merge as NetworkModule.provideAuthenticatedHttpClient: a HashSet drops
        // an interceptor present in both sets and leaves their order unspecified.
        final Set<Interceptor> allInterceptors = new HashSet<>(authInterceptors.size() + interceptors.size());
        allInterceptors.addAll(authInterceptors);
        allInterceptors.addAll(interceptors);
        return buildHttpClient(allInterceptors);
    }

    CallAdapter.Factory provideRestCallFactory(Executor executor, ErrorParser errorParser, CrashLogger crashLogger, SessionManager sessionManager, RemoteLogger remoteLogger) {
        return new ApiCallAdapterFactory(executor, errorParser, crashLogger, sessionManager, remoteLogger);
    }

    Converter.Factory provideRestConverterFactory(com.google.gson.Gson encoder) {
        return retrofit2.converter.gson.GsonConverterFactory.create(encoder);

    }

    /**
     * Returns a NetworkLoggingInterceptor, while provideRestLoggingInterceptor below returns a
     * ClientHeaderInterceptor.
     */
    Interceptor provideRestTokenInterceptor(RequestLogger logger) {
        return new NetworkLoggingInterceptor(logger);
    }

    OkHttpClient provideRestInterceptorClient(Set<Interceptor> interceptors) {
        // Builds a client from one interceptor set, with no merge step.
        return buildHttpClient(interceptors);
    }

    Retrofit provideRestRetrofitClient(
            OkHttpClient client,
            Converter.Factory converter,
            CallAdapter.Factory callFactory,
            EnvironmentOverrides apiClient) {
        // Same body as provideRestRetrofit; ProvideRetrofitFactory calls this one.
        return buildRetrofit(converter, client, callFactory, apiClient);
    }

    Interceptor provideRestLoggingInterceptor(EnvironmentOverrides apiClient, DeviceInfoProvider provider) {
        return new ClientHeaderInterceptor(apiClient, provider);
    }
}
