/*
 * Declares a Dagger Android injector for PopupRewardView, with the standard abstract
 * AndroidInjector.Builder subclass.
 */
package di.module;

import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view.PopupRewardView;

import dagger.android.AndroidInjector;

public interface PopupRewardComponent extends AndroidInjector<PopupRewardView> {

    abstract class Builder extends AndroidInjector.Builder<PopupRewardView> {}

}
