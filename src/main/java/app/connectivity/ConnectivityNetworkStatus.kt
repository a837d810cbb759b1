/*
 * Reports on the system's currently active network by reading its NetworkCapabilities from
 * ConnectivityManager on every call, with nothing cached. isConnected needs both the internet and
 * validated capabilities. getConnectionType maps the network's transport to a localized label from
 * resources.
 */
package app.connectivity

import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.qualafen.pelteria.R

class ConnectivityNetworkStatus(
  private val connectivityManager: ConnectivityManager,
  private val resources: Resources
) : NetworkStatus {

  override fun isConnected(): Boolean {
    val capabilities =
      connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // Missing capabilities are treated as offline.
    return capabilities != null && (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
      capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
  }

  override fun getConnectionType(): String {
    val result: String

    val capabilities =
      connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    result = if (capabilities != null) {
      // Checks run top to bottom and the first matching transport wins. A network reporting both
      // Wi-Fi and VPN is labeled Wi-Fi, and VPN or LoWPAN is reported only when no earlier
      // transport matches.
      when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
          resources.getString(R.string.connection_type_wifi)
        }

        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
          resources.getString(R.string.connection_type_cellular)
        }

        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
          resources.getString(R.string.connection_type_bluetooth)
        }

        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
          resources.getString(R.string.connection_type_ethernet)
        }

        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
          resources.getString(R.string.connection_type_vpn)
        }

        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> {
          resources.getString(R.string.connection_type_lowpan)
        }

        else -> {
          resources.getString(R.string.connection_type_unknown)
        }
      }
    } else resources.getString(R.string.connection_type_unknown)

    return result
  }
}
