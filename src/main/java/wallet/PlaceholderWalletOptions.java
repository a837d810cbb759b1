/*
 * Empty Api.ApiOptions implementation that carries no settings.
 */
package wallet;

import com.google.android.gms.common.api.Api;

public final class PlaceholderWalletOptions implements Api.ApiOptions {
}
