/*
 * Dagger module that binds the EventsListPresenter interface to the injected
 * EventsListPresenterImpl.
 */
package app.dailyevents.presenter

import dagger.Module
import dagger.Provides

@Module
class DailyEventsPresenterProvider {
    @Provides
    fun providePresenter(presenter: EventsListPresenterImpl): EventsListPresenter = presenter
}
