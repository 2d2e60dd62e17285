/*
 * Logs network changes by registering a connectivity callback for internet-capable Wi-Fi or
 * cellular networks. startListening registers the callback and stopListening unregisters that same
 * object, so a stop should follow a start. Both do nothing below Lollipop or when the connectivity
 * service is unavailable. Each callback event is only logged; nothing else is notified.
 */
package au.com.melmeren.point.background

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import au.com.melmeren.point.net.engine.ContextLogger

internal class ConnectivityNetworkListener(context: Context) : NetworkListener {
  private val eventLogger: ContextLogger = ContextLogger(context)

  private val connectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

  /**
   * Matches networks with the internet capability and either Wi-Fi or cellular transport, since
   * several transport types match any one of them.
   */
  private var networkRequest = NetworkRequest.Builder()
    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
    .build()

  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      super.onAvailable(network)
      eventLogger.log("Network,$network onAvailable", true, true)
    }

    override fun onCapabilitiesChanged(
      network: Network,
      networkCapabilities: NetworkCapabilities
    ) {
      super.onCapabilitiesChanged(network, networkCapabilities)
      var hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      // NET_CAPABILITY_VALIDATED needs API 23, so on older versions hasInternet reflects only the
      // declared internet capability; on M and later, INTERNET true with VALIDATED false logs
      // false.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val hasValidated =
          networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        hasInternet = hasInternet && hasValidated
      }
      eventLogger.log("Network,$network,capabilities changed,hasInternet: $hasInternet", true, true)
    }

    override fun onLost(network: Network) {
      super.onLost(network)
      eventLogger.log("Network,$network onLost", true, true)
    }
  }

  override fun startListening() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      connectivityManager?.let {
        it.registerNetworkCallback(
          networkRequest,
          networkCallback
        )
        eventLogger.log("Network,start NetworkListener", true, true)
      }
    }
  }

  override fun stopListening() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      connectivityManager?.let {
        // Unregistering needs the same callback instance that was registered, which is why it is
        // held in a field.
        it.unregisterNetworkCallback(networkCallback)
        eventLogger.log("Network,,end NetworkListener", true, true)
      }
    }
  }
}
