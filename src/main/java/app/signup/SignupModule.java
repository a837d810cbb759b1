/*
 * Dagger module that binds the SignupPresenter interface to the injected SignupPresenterImpl
 * instance.
 */
package app.signup;

import dagger.Module;
import dagger.Provides;

@Module
public class SignupModule {

  @Provides
  SignupPresenter provideSignupPresenter(SignupPresenterImpl presenter) {
    return presenter;
  }
}
