package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Google Play services' com.google.android.gms.wallet.Wallet (play-services-wallet
 * is not served): the Wallet API key and its options (environment and theme), which Braintree's
 * BraintreeFragment links against to build its GoogleApiClient for Google Pay. Google Pay is not
 * available here: the API builds no client.
 */
public final class Wallet {
    public static final Api<WalletOptions> API =
            new Api<>("Wallet.API", new Api.AbstractClientBuilder<Api.Client, WalletOptions>() {
            }, new Api.ClientKey<>());

    private Wallet() {
    }

    public static final class WalletOptions implements Api.ApiOptions.HasOptions {
        public final int environment;
        public final int theme;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
            this.theme = builder.theme;
        }

        public static final class Builder {
            private int environment = 3;
            private int theme = 1;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
