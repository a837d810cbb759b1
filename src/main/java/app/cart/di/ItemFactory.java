package app.cart.di;

import android.content.res.Resources;
import app.datetime2.DateFormatter;
import app.environment.EnvironmentOverrides;
import app.money.CurrencyFormatter;
import jq.c_2;
import zr.a_2;

/**
 * Factory for DefaultOrderDetailsMapper. Each get() builds a new mapper and asks all four
 * providers once, so formatters and resources are fetched again on every call.
 */
public final class ItemFactory implements c_2<DefaultOrderDetailsMapper>
{
	private final a_2<DateFormatter> repositoryProvider;

	private final a_2<CurrencyFormatter> configProvider;

	private final a_2<Resources> resourcesProvider;

	private final a_2<EnvironmentOverrides> settingsProvider;

	public ItemFactory(
		a_2<DateFormatter> repositoryProvider,
		a_2<CurrencyFormatter> configProvider,
		a_2<Resources> resourcesProvider,
		a_2<EnvironmentOverrides> settingsProvider
	)
	{
		this.repositoryProvider = repositoryProvider;
		this.configProvider = configProvider;
		this.resourcesProvider = resourcesProvider;
		this.settingsProvider = settingsProvider;
	}

	public static ItemFactory create(
		a_2<DateFormatter> repositoryProvider,
		a_2<CurrencyFormatter> configProvider,
		a_2<Resources> resourcesProvider,
		a_2<EnvironmentOverrides> settingsProvider
	)
	{
		return new ItemFactory(
			repositoryProvider,
			configProvider,
			resourcesProvider,
			settingsProvider
		);
	}

	@Override
	public DefaultOrderDetailsMapper get()
	{
		// Arguments are positional and must keep the constructor's order: date formatter, currency
		// formatter, resources, environment overrides.
		return new DefaultOrderDetailsMapper(
			repositoryProvider.get(),
			configProvider.get(),
			resourcesProvider.get(),
			settingsProvider.get()
		);
	}
}
