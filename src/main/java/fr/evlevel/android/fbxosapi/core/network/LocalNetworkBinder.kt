package fr.evlevel.android.fbxosapi.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import fr.evlevel.android.fbxosapi.utils.FbxLogger

/**
 * Binds the process to a local (Wi-Fi) network on behalf of named users. The process stays bound
 * while at least one user holds a binding; the last [releaseNetwork] unbinds it.
 */
class LocalNetworkBinder(context: Context, private val logger: FbxLogger) {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val bindings = LinkedHashMap<String, Network>()

    @Synchronized
    fun bindNetwork(tag: String, network: Network) {
        logger.d("LocalNetworkBinder", "$tag binds process to $network")
        bindings[tag] = network
        connectivityManager.bindProcessToNetwork(network)
    }

    @Synchronized
    fun releaseNetwork(tag: String) {
        if (bindings.remove(tag) == null) return
        val remaining = bindings.values.lastOrNull()
        logger.d("LocalNetworkBinder", "$tag releases process network, now ${remaining ?: "default"}")
        connectivityManager.bindProcessToNetwork(remaining)
    }
}
