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

    w2.b_2 provideApolloClient(EnvironmentOverrides config,SessionManager sessionManager,
                                     DeviceInfoProvider tokenProvider){
        return new w2.b_2.a_2().j(config.getApiUrl()+"/graphql")
                .a(new SessionHeaderInterceptor(config,tokenProvider,sessionManager)).b();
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

    Interceptor provideRestInterceptor(Context context, SessionManager sessionManager, RemoteLogger remoteLogger, cc.e_2 jsonConverter) {
        return new UnauthorizedInterceptor(context, sessionManager, remoteLogger, jsonConverter);
    }

    OkHttpClient provideRestHttpClient(Set<Interceptor> authInterceptors, Set<Interceptor> interceptors) {
        final Set<Interceptor> allInterceptors = new HashSet<>(authInterceptors.size() + interceptors.size());
        allInterceptors.addAll(authInterceptors);
        allInterceptors.addAll(interceptors);
        return buildHttpClient(allInterceptors);
    }

    CallAdapter.Factory provideRestCallFactory(Executor executor, ErrorParser errorParser, CrashLogger crashLogger, SessionManager sessionManager, RemoteLogger remoteLogger) {
        return new ApiCallAdapterFactory(executor, errorParser, crashLogger, sessionManager, remoteLogger);
    }

    Converter.Factory provideRestConverterFactory(cc.e_2 encoder) {
        return zt.a_2.g(encoder);

    }

    Interceptor provideRestTokenInterceptor(RequestLogger logger) {
        return new NetworkLoggingInterceptor(logger);
    }

    OkHttpClient provideRestInterceptorClient(Set<Interceptor> interceptors) {
        return buildHttpClient(interceptors);
    }

    Retrofit provideRestRetrofitClient(
            OkHttpClient client,
            Converter.Factory converter,
            CallAdapter.Factory callFactory,
            EnvironmentOverrides apiClient) {
        return buildRetrofit(converter, client, callFactory, apiClient);
    }

    Interceptor provideRestLoggingInterceptor(EnvironmentOverrides apiClient, DeviceInfoProvider provider) {
        return new ClientHeaderInterceptor(apiClient, provider);
    }
}
