package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Whether the device has a usable network, kept up to date from the system's default-network
 * callback once started. Until then it reads as connected, so nothing is held back at start.
 */
class ConnectivityMonitor(private val scope: CoroutineScope) {

    private val connected = MutableStateFlow(true)
    val isConnected: StateFlow<Boolean> = connected

    fun start(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        connected.value = manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                scope.launch { connected.value = true }
            }

            override fun onLost(network: Network) {
                scope.launch { connected.value = false }
            }
        })
    }

    fun isOnline(): Boolean = connected.value
}
