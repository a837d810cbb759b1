/*
 * Creates a new SubsidyMapper on every get, resolving Resources and Gson from their providers at
 * that moment; the constructor and create only store the providers, so nothing is resolved or
 * cached until get runs.
 */
package subsidy2;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubsidyMapperFactory implements Factory<SubsidyMapper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> converterProvider;

  public SubsidyMapperFactory(
      Provider<Resources> resourcesProvider, Provider<Gson> converterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.converterProvider = converterProvider;
  }

  public static SubsidyMapperFactory create(
      Provider<Resources> resourcesProvider, Provider<Gson> converterProvider) {
    return new SubsidyMapperFactory(resourcesProvider, converterProvider);
  }

  @Override
  public SubsidyMapper get() {
    return new SubsidyMapper(resourcesProvider.get(), converterProvider.get());
  }
}
