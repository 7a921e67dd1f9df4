package testsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import java.util.Collections
import java.util.WeakHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The phone's Wi-Fi as Android 12 and later report it to the app: the active network's capabilities carry the
 * connection's WifiInfo (SSID, association state), and a network callback hears of the matching network as soon as
 * it is registered, as the system does. Robolectric tells callbacks only of changes made after they registered, so
 * [answerCallbacks] runs in the tests' main looper turns.
 */
object PhoneWifi {

    private val answered = Collections.newSetFromMap(WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())

    private val connectivity: ConnectivityManager
        get() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The phone on a connected Wi-Fi named [ssid] (unknown when null) whose active network has [transports]. */
    fun on(ssid: String? = null, transports: IntArray = intArrayOf(NetworkCapabilities.TRANSPORT_WIFI)) {
        val info = ShadowWifiInfo.newInstance()
        ssid?.let { shadowOf(info).setSSID(it) }
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        // a connected Wi-Fi reaches the internet and no VCN manages it; a VPN's network is not NOT_VPN
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
        if (NetworkCapabilities.TRANSPORT_VPN in transports) shadowOf(capabilities).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        shadowOf(capabilities).setTransportInfo(info)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .setConnectionInfo(info)
    }

    /** Tells the callbacks registered since the last call of the active network, if it matches their request. */
    fun answerCallbacks() {
        val callbacks = shadowOf(connectivity).networkCallbacks
        if (answered.containsAll(callbacks)) return
        answered.addAll(callbacks)
        val network = connectivity.activeNetwork ?: return
        // setting the same capabilities again makes Robolectric post them to each matching callback
        connectivity.getNetworkCapabilities(network)?.let { shadowOf(connectivity).setNetworkCapabilities(network, it) }
    }
}
