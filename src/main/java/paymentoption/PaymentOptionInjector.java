/*
 * Sets the imageLoader and presenter fields of a PaymentOptionView directly: injectPrice assigns
 * the image loader and injectListener assigns the presenter.
 */
package paymentoption;

public final class PaymentOptionInjector
{

    public static void injectPrice(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option.PaymentOptionView paymentOptionView, imageloading.ImageLoader imageLoader)
    {
        paymentOptionView.imageLoader = imageLoader;
    }

    public static void injectListener(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option.PaymentOptionView paymentOptionView, paymentoption.PaymentOptionPresenter presenter)
    {
        paymentOptionView.presenter = presenter;
    }
}
