/*
 * Dagger Android subcomponent that injects a UserAccountOptionsFragment; its empty abstract
 * Builder extends AndroidInjector.Builder to create that injector.
 */
package app.di.account;

import com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.UserAccountOptionsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for the {@link UserAccountOptionsFragment}.
 */
public interface UserAccountOptionsFragmentSubcomponent extends AndroidInjector<UserAccountOptionsFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserAccountOptionsFragment> {
    }
}
