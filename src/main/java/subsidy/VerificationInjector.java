package subsidy;

import br.b_2;
import com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent;
import zr.Provider;

/**
 * Assigns dependencies straight into SubsidyFragment fields, so those fields must stay non-private
 * and assignable from this package.
 */
public final class VerificationInjector {
  public static void injectDisposables(SubsidyFragment instance, b_2 disposables) {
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
