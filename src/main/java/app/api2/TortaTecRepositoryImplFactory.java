/*
 * Supplies TortaTecRepositoryImpl instances to the dependency-injection graph. It holds ten
 * providers: four app.cart.dao types, the popup menu manager, two GraphQL services (cart
 * calculation and delivery-order cancellation), a window-time mapper, remote config and the order
 * session manager. It forwards them in constructor order. The constructor only stores references,
 * and no provider is touched until get() runs.
 */
package app.api2;

import app.cart.dao.OrderRepository;
import app.cart.dao.PaymentRepository;
import app.cart.dao.PickupRepository;
import app.cart.dao.SelectionGroupStore;
import app.config.remote.RemoteConfig;
import app.order.session.SessionManager;
import app.popup2.PopupMenuManager;
import com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart.ICalculateMobileOrderingCartGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order.ICancelDeliveryOrderGraphQLService;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedule.WindowTimeMapper;

/**
 * Builds a TortaTecRepositoryImpl from ten providers. Nothing is cached here, so each call to
 * get() constructs a new object and asks every provider again.
 */
public final class TortaTecRepositoryImplFactory implements Factory<TortaTecRepositoryImpl> {
  /**
   * Provider of the PickupRepository, passed first to TortaTecRepositoryImpl.
   */
  private final Provider<PickupRepository> tortaTecDao;

  /**
   * Provider of the PaymentRepository, passed second.
   */
  private final Provider<PaymentRepository> tortaTecItemDao;

  /**
   * Provider of the OrderRepository, passed third.
   */
  private final Provider<OrderRepository> selectionGroupDao;

  /**
   * Provider of the SelectionGroupStore, passed fourth.
   */
  private final Provider<SelectionGroupStore> selectionGroupOptionDao;

  /**
   * Popup menu manager provider, passed fifth.
   */
  private final Provider<PopupMenuManager> popupMenuManager;

  /**
   * GraphQL service for cart calculation, passed sixth.
   */
  private final Provider<ICalculateMobileOrderingCartGraphQLService> calculateCartService;

  /**
   * GraphQL service for cancelling delivery orders, passed seventh.
   */
  private final Provider<ICancelDeliveryOrderGraphQLService> cancelDeliveryService;

  /**
   * Window-time mapper from the schedule package, passed eighth.
   */
  private final Provider<WindowTimeMapper> windowTimeMapper;

  /**
   * Remote configuration provider, passed ninth.
   */
  private final Provider<RemoteConfig> remoteConfigManager;

  /**
   * SessionManager from app.order.session, passed last.
   */
  private final Provider<SessionManager> accountManager;

  /**
   * Keeps the providers as given without calling them, so building the factory constructs none of
   * the dependencies.
   */
  public TortaTecRepositoryImplFactory(Provider<PickupRepository> tortaTecDao,
      Provider<PaymentRepository> tortaTecItemDao,
      Provider<OrderRepository> selectionGroupDao,
      Provider<SelectionGroupStore> selectionGroupOptionDao,
      Provider<PopupMenuManager> popupMenuManager,
      Provider<ICalculateMobileOrderingCartGraphQLService> calculateCartService,
      Provider<ICancelDeliveryOrderGraphQLService> cancelDeliveryService,
      Provider<WindowTimeMapper> windowTimeMapper, Provider<RemoteConfig> remoteConfigManager,
      Provider<SessionManager> accountManager) {
    this.tortaTecDao = tortaTecDao;
    this.tortaTecItemDao = tortaTecItemDao;
    this.selectionGroupDao = selectionGroupDao;
    this.selectionGroupOptionDao = selectionGroupOptionDao;
    this.popupMenuManager = popupMenuManager;
    this.calculateCartService = calculateCartService;
    this.cancelDeliveryService = cancelDeliveryService;
    this.windowTimeMapper = windowTimeMapper;
    this.remoteConfigManager = remoteConfigManager;
    this.accountManager = accountManager;
  }

  /**
   * Static entry point that only forwards to the constructor, and it calls no provider either.
   */
  public static TortaTecRepositoryImplFactory create(Provider<PickupRepository> tortaTecDao,
      Provider<PaymentRepository> tortaTecItemDao,
      Provider<OrderRepository> selectionGroupDao,
      Provider<SelectionGroupStore> selectionGroupOptionDao,
      Provider<PopupMenuManager> popupMenuManager,
      Provider<ICalculateMobileOrderingCartGraphQLService> calculateCartService,
      Provider<ICancelDeliveryOrderGraphQLService> cancelDeliveryService,
      Provider<WindowTimeMapper> windowTimeMapper, Provider<RemoteConfig> remoteConfigManager,
      Provider<SessionManager> accountManager) {
    return new TortaTecRepositoryImplFactory(tortaTecDao, tortaTecItemDao, selectionGroupDao, selectionGroupOptionDao, popupMenuManager, calculateCartService, cancelDeliveryService, windowTimeMapper, remoteConfigManager, accountManager);
  }

  @Override
  public TortaTecRepositoryImpl get() {
    // Arguments are passed by position and must follow the TortaTecRepositoryImpl constructor
    // order. Each provider is asked exactly once per call, in this order.
    return new TortaTecRepositoryImpl(tortaTecDao.get(),tortaTecItemDao.get(),selectionGroupDao.get(),selectionGroupOptionDao.get(),popupMenuManager.get(), calculateCartService.get(), cancelDeliveryService.get(), windowTimeMapper.get(), remoteConfigManager.get(),
        accountManager.get());
  }
}
