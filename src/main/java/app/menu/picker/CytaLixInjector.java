package app.menu.picker;

import accounttitle.AccountTitleItemSubcomponent;
import app.account.AccountOptionSubcomponent;
import app.menu.datetitle.DateTitleItemViewInjector;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.CytaLixFragment;
import di.popup.DateOptionSubcomponent;

import javax.inject.Provider;

/**
 * Members-injection helpers. Each one writes a single field of CytaLixFragment directly, so
 * those fields must stay visible from this package. Values overwrite the field with no null check.
 * Providers are stored, not invoked, so nothing is built here.
 */
public final class CytaLixInjector {
  public static void injectSidesPresenterProvider(CytaLixFragment instance,
      Provider<AccountOptionSubcomponent.Builder> sidesPresenterProvider) {
    instance.accountOptionItemSubcomponentBuilderProvider = sidesPresenterProvider;
  }

  public static void injectMenuProvider(CytaLixFragment instance,
      Provider<AccountTitleItemSubcomponent.Builder> menuProvider) {
    instance.accountTitleItemSubcomponentBuilderProvider = menuProvider;
  }

  public static void injectItemPresenterProvider(CytaLixFragment instance,
      Provider<DateOptionSubcomponent.Builder> itemPresenterProvider) {
    instance.dateOptionItemSubcomponentBuilderProvider = itemPresenterProvider;
  }

  public static void injectOrderPresenterProvider(CytaLixFragment instance,
      Provider<DateTitleItemViewInjector.Builder> orderPresenterProvider) {
    instance.dateTitleItemSubcomponentBuilderProvider = orderPresenterProvider;
  }

  public static void injectRouter(CytaLixFragment instance, CompositeDisposable router) {
    instance.disposables = router;
  }

  public static void injectPickerHelper(CytaLixFragment instance,
      CytaLixPresenter pickerHelper) {
    instance.presenter = pickerHelper;
  }
}
