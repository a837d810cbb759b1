package wallet;

import options.WalletApiOptions;

/**
 * Empty options type that carries no settings of its own.
 */
public final class PlaceholderWalletOptions implements WalletApiOptions {
}
