/*
 * Dagger factory that assembles a DateOptionPresenterImpl from four providers: the date option
 * view, the CytaLixPresenter, a remote logger and a composite disposable. It stores only
 * providers, so nothing is resolved until get is called. The static create method builds the
 * factory exactly as the constructor does.
 */
package di.popup;

import app.logging.RemoteLogger;
import app.menu.picker.CytaLixPresenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DateOptionPresenterImplFactory implements Factory<DateOptionPresenterImpl> {
    private final Provider<DateOptionView> dateOptionViewProvider;

    private final Provider<CytaLixPresenter> cytaLixPresenterProvider;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    /**
     * The disposable container handed to the presenter. Whether it is the same one
     * DateOptionItemView receives depends on how this provider is scoped.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public DateOptionPresenterImplFactory(Provider<DateOptionView> dateOptionViewProvider,
            Provider<CytaLixPresenter> cytaLixPresenterProvider,
            Provider<RemoteLogger> remoteLoggerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dateOptionViewProvider = dateOptionViewProvider;
        this.cytaLixPresenterProvider = cytaLixPresenterProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static DateOptionPresenterImplFactory create(
            Provider<DateOptionView> dateOptionViewProvider,
            Provider<CytaLixPresenter> cytaLixPresenterProvider,
            Provider<RemoteLogger> remoteLoggerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // Argument order must match the constructor; a null provider fails only later, when get
        // calls it.
        return new DateOptionPresenterImplFactory(dateOptionViewProvider, cytaLixPresenterProvider, remoteLoggerProvider, compositeDisposableProvider);
    }

    @Override
    public DateOptionPresenterImpl get() {
        // Each call builds a new presenter. View, menu picker presenter, remote logger and composite
        // disposable are resolved at call time and passed in the constructor's order.
        return new DateOptionPresenterImpl(dateOptionViewProvider.get(), cytaLixPresenterProvider.get(), remoteLoggerProvider.get(), compositeDisposableProvider.get());
    }
}
