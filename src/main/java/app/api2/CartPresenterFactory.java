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
public final class CartPresenterFactory implements Factory<TortaTecRepositoryImpl> {
  private final Provider<PickupRepository> cartRepository;

  private final Provider<PaymentRepository> orderRepository;

  private final Provider<OrderRepository> deliveryRepository;

  private final Provider<SelectionGroupStore> userRepository;

  private final Provider<PopupMenuManager> menuRepository;

  private final Provider<ICalculateMobileOrderingCartGraphQLService> calculateCartService;

  private final Provider<ICancelDeliveryOrderGraphQLService> cancelDeliveryService;

  private final Provider<WindowTimeMapper> sessionStore;

  private final Provider<RemoteConfig> campaignStore;

  private final Provider<SessionManager> sessionTracker;

  /**
   * The providers are stored without being resolved, so no dependency is created until get() runs.
   */
  public CartPresenterFactory(Provider<PickupRepository> cartRepository,
      Provider<PaymentRepository> orderRepository,
      Provider<OrderRepository> deliveryRepository,
      Provider<SelectionGroupStore> userRepository,
      Provider<PopupMenuManager> menuRepository,
      Provider<ICalculateMobileOrderingCartGraphQLService> calculateCartService,
      Provider<ICancelDeliveryOrderGraphQLService> cancelDeliveryService,
      Provider<WindowTimeMapper> sessionStore, Provider<RemoteConfig> campaignStore,
      Provider<SessionManager> sessionTracker) {
    this.cartRepository = cartRepository;
    this.orderRepository = orderRepository;
    this.deliveryRepository = deliveryRepository;
    this.userRepository = userRepository;
    this.menuRepository = menuRepository;
    this.calculateCartService = calculateCartService;
    this.cancelDeliveryService = cancelDeliveryService;
    this.sessionStore = sessionStore;
    this.campaignStore = campaignStore;
    this.sessionTracker = sessionTracker;
  }

  /**
   * Takes the same arguments in the same order as the constructor. Every provider has its own
   * declared type, so a reordering fails to compile instead of silently swapping dependencies.
   */
  public static CartPresenterFactory create(Provider<PickupRepository> cartRepository,
      Provider<PaymentRepository> orderRepository,
      Provider<OrderRepository> deliveryRepository,
      Provider<SelectionGroupStore> userRepository,
      Provider<PopupMenuManager> menuRepository,
      Provider<ICalculateMobileOrderingCartGraphQLService> calculateCartService,
      Provider<ICancelDeliveryOrderGraphQLService> cancelDeliveryService,
      Provider<WindowTimeMapper> sessionStore, Provider<RemoteConfig> campaignStore,
      Provider<SessionManager> sessionTracker) {
    return new CartPresenterFactory(cartRepository, orderRepository, deliveryRepository, userRepository, menuRepository, calculateCartService, cancelDeliveryService, sessionStore, campaignStore, sessionTracker);
  }

  @Override
  public TortaTecRepositoryImpl get() {
    // Arguments are passed by position and must follow the TortaTecRepositoryImpl constructor
    // order. Each provider is asked exactly once per call, in this order.
    return new TortaTecRepositoryImpl(cartRepository.get(),orderRepository.get(),deliveryRepository.get(),userRepository.get(),menuRepository.get(), calculateCartService.get(), cancelDeliveryService.get(), sessionStore.get(), campaignStore.get(),
        sessionTracker.get());
  }
}
