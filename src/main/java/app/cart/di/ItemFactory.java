/*
 * Dagger factory that builds a DefaultOrderDetailsMapper from four injected dependencies: a date
 * formatter, a currency formatter, Android resources and environment overrides. The constructor
 * only stores the providers, and nothing is resolved until get is called. Each get then asks every
 * provider once and builds a new mapper, so this factory keeps no mapper between calls.
 */
package app.cart.di;

import android.content.res.Resources;
import app.datetime2.DateFormatter;
import app.environment.EnvironmentOverrides;
import app.money.CurrencyFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFactory implements Factory<DefaultOrderDetailsMapper>
{
	private final Provider<DateFormatter> dateTimeFormatManagerProvider;

	private final Provider<CurrencyFormatter> priceManagerProvider;

	private final Provider<Resources> resourcesProvider;

	private final Provider<EnvironmentOverrides> endpointManagerProvider;

	public ItemFactory(
		Provider<DateFormatter> dateTimeFormatManagerProvider,
		Provider<CurrencyFormatter> priceManagerProvider,
		Provider<Resources> resourcesProvider,
		Provider<EnvironmentOverrides> endpointManagerProvider
	)
	{
		this.dateTimeFormatManagerProvider = dateTimeFormatManagerProvider;
		this.priceManagerProvider = priceManagerProvider;
		this.resourcesProvider = resourcesProvider;
		this.endpointManagerProvider = endpointManagerProvider;
	}

	public static ItemFactory create(
		Provider<DateFormatter> dateTimeFormatManagerProvider,
		Provider<CurrencyFormatter> priceManagerProvider,
		Provider<Resources> resourcesProvider,
		Provider<EnvironmentOverrides> endpointManagerProvider
	)
	{
		return new ItemFactory(
			dateTimeFormatManagerProvider,
			priceManagerProvider,
			resourcesProvider,
			endpointManagerProvider
		);
	}

	@Override
	public DefaultOrderDetailsMapper get()
	{
		// The arguments must stay in the mapper constructor's order: date formatter, currency
		// formatter, resources, overrides. Dagger wires by these types, so a reordered call would
		// not match the constructor.
		return new DefaultOrderDetailsMapper(
			dateTimeFormatManagerProvider.get(),
			priceManagerProvider.get(),
			resourcesProvider.get(),
			endpointManagerProvider.get()
		);
	}
}
