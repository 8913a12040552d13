/*
 * Reports whether any network has internet capability, acting as an image loader's
 * NetworkObserver. On construction it registers a callback for internet-capable networks. Each
 * availability or loss event recomputes overall connectivity and passes it to the listener, and
 * shutdown unregisters the callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.network2

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import coil.network.NetworkObserver

@SuppressLint("MissingPermission")
internal class ConnectivityMonitor(private val connectivityManager: ConnectivityManager,
                          private val listener: NetworkObserver.Listener )
  : NetworkObserver {

  private val networkCallback = object : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = notifyAvailability(network, available = true)

    override fun onLost(network: Network) = notifyAvailability(network, available = false)
  }

  override val isOnline: Boolean get() = connectivityManager.allNetworks.any { hasInternetCapability(it) }

  override fun shutdown() = connectivityManager.unregisterNetworkCallback(networkCallback)

  init {
    connectivityManager.registerNetworkCallback(
      NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
      networkCallback
    )
  }

  private fun notifyAvailability(network: Network, available: Boolean) {
    // The event's network is counted by the event itself instead of its queried capabilities,
    // while every other network is checked live. Losing one network while another with internet
    // remains therefore still reports true.
    connectivityManager.allNetworks
      .any { if (it == network) available else hasInternetCapability(it) }
      .let { listener.onConnectivityChange(it) }
  }

  private fun hasInternetCapability(network: Network) =
    connectivityManager.getNetworkCapabilities(network)
      ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
