/*
 * Wires two GraphQL Retrofit stacks that differ only in their HTTP client. The @GraphQL client
 * carries the client-header interceptor set, and the @AuthenticatedGraphQL client carries that set
 * plus the authenticated set. Both Retrofit instances share the @GraphQL Gson converter factory,
 * the ApiCallAdapterFactory and the base URL, and each one is turned into its service interface by
 * Retrofit.create.
 */
package app.network;

import android.content.Context;

import com.qualafen.pelteria.data.api.graph_ql.AuthenticatedGraphQL;
import com.qualafen.pelteria.data.api.graph_ql.GraphQL;
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.GraphQLService;

import app.environment.EnvironmentOverrides;

import app.logging.RemoteLogger;

import app.network.interceptor.ClientHeaderInterceptor;
import app.network.interceptor.UnauthorizedInterceptor;

import app.order.session.SessionManager;

import crashreport.CrashLogger;

import device.info.DeviceInfoProvider;

import errors.ErrorParser;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import network.retrofit.ApiCallAdapterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;

import retrofit2.Converter;

import retrofit2.Retrofit;

public class NetworkModule extends BaseNetworkModule {

    @GraphQL
    OkHttpClient provideGraphQLHttpClient(@GraphQL Set<Interceptor> interceptors) {
        return buildHttpClient(interceptors);
    }


    @AuthenticatedGraphQL
    OkHttpClient provideAuthenticatedHttpClient(@AuthenticatedGraphQL Set<Interceptor> authInterceptors, @GraphQL Set<Interceptor> interceptors) {
        // Merging into a HashSet sized for both sets drops an interceptor that appears in both and
        // leaves unspecified the order in which buildHttpClient adds them, so no interceptor can
        // rely on running before another.
        final Set<Interceptor> allInterceptors = new HashSet<>(authInterceptors.size() + interceptors.size());
        allInterceptors.addAll(authInterceptors);
        allInterceptors.addAll(interceptors);
        return buildHttpClient(allInterceptors);
    }

    @GraphQL
    Interceptor provideGraphQLInterceptor(EnvironmentOverrides apiClient, DeviceInfoProvider provider) {
        return new ClientHeaderInterceptor(apiClient, provider);
    }

    @GraphQL
    Retrofit provideGraphQLRetrofit(
            @GraphQL Converter.Factory converter,
            @GraphQL OkHttpClient client,
            @GraphQL CallAdapter.Factory callFactory,
            EnvironmentOverrides apiClient) {
        return buildRetrofit(converter, client, callFactory, apiClient);
    }


    @AuthenticatedGraphQL
    Retrofit provideAuthenticatedRetrofit(
            @GraphQL Converter.Factory converter,
            @AuthenticatedGraphQL OkHttpClient client,
            @GraphQL CallAdapter.Factory callFactory,
            EnvironmentOverrides apiClient) {
        return buildRetrofit(converter, client, callFactory, apiClient);
    }


    GraphQLService provideGraphQLService(@GraphQL Retrofit retrofit) {
        return retrofit.create(GraphQLService.class);
    }


    AuthenticatedGraphQLService provideAuthenticatedGraphQLService(@AuthenticatedGraphQL Retrofit retrofit) {
        return retrofit.create(AuthenticatedGraphQLService.class);
    }


    @AuthenticatedGraphQL
    Interceptor provideAuthenticatedInterceptor(Context context, SessionManager sessionManager, RemoteLogger remoteLogger, com.google.gson.Gson jsonConverter) {
        return new UnauthorizedInterceptor(context, sessionManager, remoteLogger, jsonConverter);
    }


    @GraphQL
    CallAdapter.Factory provideGraphQLCallFactory(Executor executor, ErrorParser errorParser, CrashLogger crashLogger, SessionManager sessionManager, RemoteLogger remoteLogger) {
        return new ApiCallAdapterFactory(executor, errorParser, crashLogger, sessionManager, remoteLogger);
    }

    @GraphQL
    Converter.Factory provideGraphQLConverterFactory(@GraphQL com.google.gson.Gson encoder) {
        // Request and response bodies of both GraphQL services are serialized with this Gson
        // instance.
        return retrofit2.converter.gson.GsonConverterFactory.create(encoder);

    }
}
