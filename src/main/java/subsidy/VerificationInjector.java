/*
 * Assigns injected dependencies straight into fields of SubsidyFragment, one static method per
 * field, so those fields must be visible within package subsidy. Storing the builder Provider
 * rather than a builder lets the fragment get builders later.
 */
package subsidy;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent;
import javax.inject.Provider;

public final class VerificationInjector {
  public static void injectDisposables(SubsidyFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectPresenter(SubsidyFragment instance, SubsidyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVerificationSubcomponentBuilderProvider(SubsidyFragment instance,
      Provider<VerificationTextViewSubcomponent.Builder> builderProvider) {
    instance.verificationSubcomponentBuilderProvider = builderProvider;
  }
}
