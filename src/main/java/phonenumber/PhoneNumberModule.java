package phonenumber;

import dagger.Module;
import dagger.Provides;

/**
 * Module used to provide dependencies needed for the phone number
 *
 */
@Module
public class PhoneNumberModule {

    /**
     * Binds the PhoneNumberPresenter interface to the injected PhoneNumberPresenterImpl.
     */
    @Provides
    PhoneNumberPresenter providePresenter(PhoneNumberPresenterImpl presenter) {
        return presenter;
    }
}
