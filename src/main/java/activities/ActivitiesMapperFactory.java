/*
 * Dagger factory for ActivitiesMapper that holds one Provider for each of the mapper's eight
 * constructor arguments. Nothing is resolved when the factory is built. Each get() call pulls a
 * value from every provider and constructs a fresh ActivitiesMapper, so any sharing of instances
 * depends on the providers themselves.
 */
package activities;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.datetime.DateFormatter;
import app.datetime.DateTimeParser;

import javax.inject.Provider;

import app.logging.RemoteLogger;

import app.money.CurrencyFormatter;

import phoneverify.PhoneVerifier;

import app.order.session.SessionManager;

public final class ActivitiesMapperFactory implements Factory<ActivitiesMapper> {
  /**
   * Supplies the Gson that the mapper receives as graphQlClient.
   */
  private final Provider<Gson> graphQlClientProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<PhoneVerifier> membershipProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RemoteLogger> analyticsProvider;

  /**
   * Supplies the DateTimeParser that the mapper stores as priceFormatter.
   */
  private final Provider<DateTimeParser> priceFormatterProvider;

  public ActivitiesMapperFactory(Provider<Gson> graphQlClientProvider, Provider<DateFormatter> dateFormatterProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<SessionManager> sessionProvider, Provider<PhoneVerifier> membershipProvider, Provider<Resources> resourcesProvider, Provider<RemoteLogger> analyticsProvider, Provider<DateTimeParser> priceFormatterProvider) {
    this.graphQlClientProvider = graphQlClientProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.sessionProvider = sessionProvider;
    this.membershipProvider = membershipProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling any of them.
   */
  public static ActivitiesMapperFactory create(Provider<Gson> graphQlClientProvider, Provider<DateFormatter> dateFormatterProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<SessionManager> sessionProvider, Provider<PhoneVerifier> membershipProvider, Provider<Resources> resourcesProvider, Provider<RemoteLogger> analyticsProvider, Provider<DateTimeParser> priceFormatterProvider) {
    return new ActivitiesMapperFactory(graphQlClientProvider, dateFormatterProvider, currencyFormatterProvider, sessionProvider, membershipProvider, resourcesProvider, analyticsProvider, priceFormatterProvider);
  }

  @Override
  public ActivitiesMapper get() {
    // Providers are read in the mapper constructor's parameter order, and each call yields a new
    // mapper instance.
    return new ActivitiesMapper(graphQlClientProvider.get(), dateFormatterProvider.get(), currencyFormatterProvider.get(), sessionProvider.get(), membershipProvider.get(), resourcesProvider.get(), analyticsProvider.get(), priceFormatterProvider.get());
  }
}
