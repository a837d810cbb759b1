package app.cart.di;

import android.content.res.Resources;
import app.datetime2.DateFormatter;
import app.environment.EnvironmentOverrides;
import app.money.CurrencyFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for DefaultOrderDetailsMapper. Each get() builds a new mapper and asks all four
 * providers once, so formatters and resources are fetched again on every call.
 */
public final class ItemFactory implements Factory<DefaultOrderDetailsMapper>
{
	private final Provider<DateFormatter> repositoryProvider;

	private final Provider<CurrencyFormatter> configProvider;

	private final Provider<Resources> resourcesProvider;

	private final Provider<EnvironmentOverrides> settingsProvider;

	public ItemFactory(
		Provider<DateFormatter> repositoryProvider,
		Provider<CurrencyFormatter> configProvider,
		Provider<Resources> resourcesProvider,
		Provider<EnvironmentOverrides> settingsProvider
	)
	{
		this.repositoryProvider = repositoryProvider;
		this.configProvider = configProvider;
		this.resourcesProvider = resourcesProvider;
		this.settingsProvider = settingsProvider;
	}

	public static ItemFactory create(
		Provider<DateFormatter> repositoryProvider,
		Provider<CurrencyFormatter> configProvider,
		Provider<Resources> resourcesProvider,
		Provider<EnvironmentOverrides> settingsProvider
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
