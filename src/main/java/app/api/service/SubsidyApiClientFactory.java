/*
 * Dagger factory that constructs a new SubsidyApiClient on each get() call, resolving the MainApi
 * from its provider only when get() is invoked.
 */
package app.api.service;

import api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubsidyApiClientFactory implements Factory<SubsidyApiClient> {
    private final Provider<MainApi> api;

    public SubsidyApiClientFactory(Provider<MainApi> api) {
        this.api = api;
    }

    public static SubsidyApiClientFactory create(Provider<MainApi> api) {
        return new SubsidyApiClientFactory(api);
    }

    @Override
    public SubsidyApiClient get() {
        return new SubsidyApiClient(api.get());
    }
}
