/*
 * Builds a new AccountPickerPresenterImpl on each get call, pulling the view, a CytaLixPresenter,
 * a RemoteLogger and a CompositeDisposable from the four held providers. Since it is a Factory of
 * AccountPickerPresenterImpl, it can serve as the provider that AccountOptionFactory takes before
 * exposing the result as an AccountPickerPresenter.
 */
package app.account;

import app.logging.RemoteLogger;
import dagger.internal.Factory;
import app.menu.picker.CytaLixPresenter;
import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPickerPresenterImpl> {
    private final Provider<AccountPickerView> viewProvider;

    private final Provider<CytaLixPresenter> parentPresenterProvider;

    private final Provider<RemoteLogger> pelteriaLoggerProvider;

    private final Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider;

    public AccountPresenterFactory(
            Provider<AccountPickerView> viewProvider,
            Provider<CytaLixPresenter>   parentPresenterProvider,
            Provider<RemoteLogger> pelteriaLoggerProvider,
            Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider) {
        this.viewProvider = viewProvider;
        this.parentPresenterProvider = parentPresenterProvider;
        this.pelteriaLoggerProvider = pelteriaLoggerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public AccountPickerPresenterImpl get() {
        // Nothing is cached: every provider is asked again on each call, so whether the view,
        // parent, logger or disposables are shared between presenters depends only on how those
        // providers are scoped. The arguments must stay in the constructor's order.
        return new AccountPickerPresenterImpl(viewProvider.get(), parentPresenterProvider.get(), pelteriaLoggerProvider.get(), disposablesProvider.get());
    }

    public static AccountPresenterFactory create(
            Provider<AccountPickerView> viewProvider,
            Provider<CytaLixPresenter>   parentPresenterProvider,
            Provider<RemoteLogger> pelteriaLoggerProvider,
            Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider) {
        // Static counterpart of the constructor, taking the providers in the same order as the
        // fields.
        return new AccountPresenterFactory(viewProvider, parentPresenterProvider, pelteriaLoggerProvider, disposablesProvider);
    }
}
