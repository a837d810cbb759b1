package app.account;

import app.logging.RemoteLogger;
import dagger.internal.Factory;
import app.menu.picker.CytaLixPresenter;
import javax.inject.Provider;

/**
 * Field names don't follow the types. contextProvider yields the view, repositoryProvider the
 * CytaLixPresenter and trackerProvider the RemoteLogger; go by type.
 */
public final class AccountPresenterFactory implements Factory<AccountPickerPresenterImpl> {
    private final Provider<AccountPickerView> contextProvider;

    private final Provider<CytaLixPresenter> repositoryProvider;

    private final Provider<RemoteLogger> trackerProvider;

    private final Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider;

    public AccountPresenterFactory(
            Provider<AccountPickerView> contextProvider,
            Provider<CytaLixPresenter>   repositoryProvider,
            Provider<RemoteLogger> rewardsPresenterProvider,
            Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = rewardsPresenterProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public AccountPickerPresenterImpl get() {
        // Builds a new presenter per get(), with disposables taken from the injected provider
        // rather than created here.
        return new AccountPickerPresenterImpl(contextProvider.get(), repositoryProvider.get(), trackerProvider.get(), disposablesProvider.get());
    }

    public static AccountPresenterFactory create(
            Provider<AccountPickerView> contextProvider,
            Provider<CytaLixPresenter>   repositoryProvider,
            Provider<RemoteLogger> rewardsPresenterProvider,
            Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider) {
        return new AccountPresenterFactory(contextProvider, repositoryProvider, rewardsPresenterProvider, disposablesProvider);
    }
}
