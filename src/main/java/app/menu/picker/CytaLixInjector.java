package app.menu.picker;

import accounttitle.AccountTitleItemSubcomponentBuilder;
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
    instance.sidesPresenterProvider = sidesPresenterProvider;
  }

  public static void injectMenuProvider(CytaLixFragment instance,
      Provider<AccountTitleItemSubcomponentBuilder> menuProvider) {
    instance.menuProvider = menuProvider;
  }

  public static void injectItemPresenterProvider(CytaLixFragment instance,
      Provider<DateOptionSubcomponent.Builder> itemPresenterProvider) {
    instance.itemPresenterProvider = itemPresenterProvider;
  }

  public static void injectOrderPresenterProvider(CytaLixFragment instance,
      Provider<DateTitleItemViewInjector.Builder> orderPresenterProvider) {
    instance.orderPresenterProvider = orderPresenterProvider;
  }

  public static void injectRouter(CytaLixFragment instance, CompositeDisposable router) {
    instance.router = router;
  }

  public static void injectPickerHelper(CytaLixFragment instance,
      CytaLixPresenter pickerHelper) {
    instance.pickerHelper = pickerHelper;
  }
}
