/*
 * Finds a remote-control receiver on the local network and sends key releases to it.
 * findRemoteReceiver checks the phone's Wi-Fi and the box's Wi-Fi state first. It then tries
 * service discovery for "_hid._udp" and, if that fails, falls back to one of two paths: a
 * reachability check of a known ip, or a scan of the box's reachable LAN devices for connected
 * compatible players. Each step is bounded by WIFI_AVAIL_DELAY_MS, so a full search can take
 * several such intervals. Outcomes come back as RemoteDiscoveryResult variants, except that the
 * player-based fallback throws when no box is discovered or stored.
 */
package networkapp.domain.remote.usecase

import android.os.Build


import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.domain.network.repository.NetworkServiceDiscoveryRepository
import common.domain.network.repository.ServiceDiscovery

import java.io.IOException
import java.net.InetAddress

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.device.repository.PlayerRepositoryImpl
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.data.remote.model.RemoteHandleImpl
import networkapp.data.remote.repository.RemoteControlRepositoryImpl
import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.model.Player
import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.remote.mapper.NetworkServiceToRemoteReceiver
import networkapp.domain.remote.model.RemoteDiscoveryResult
import networkapp.domain.remote.model.RemoteHandle
import networkapp.domain.remote.model.RemoteKey
import networkapp.domain.remote.model.RemoteReceiver

class RemoteUseCase(
    private val repository: RemoteControlRepositoryImpl,
    private val serviceRepository: NetworkServiceDiscoveryRepository,
    private val wifiRepository: WifiRepositoryImpl,
    val localWifiRepository: LocalWifiRepositoryImpl,
    private val boxDiscoveryRepository: BoxDiscoveryRepositoryImpl,
    private val playerRepository: PlayerRepositoryImpl,
    private val lanRepository: LanRepositoryImpl,
    private val boxRepository: BoxRepositoryImpl
) {

    companion object {
        /**
         * Only connected players of these types are checked by the player-based fallback.
         */
        internal val REMOTE_COMPATIBLE_PLAYERS = arrayOf(Player.Type.REVOLUTION, Player.Type.DELTA, Player.Type.ONE)
        /**
         * Shared limit in milliseconds for service discovery, box discovery, the whole ip check,
         * and the reachability probe.
         */
        private const val WIFI_AVAIL_DELAY_MS = 5000L
    }

    /**
     * Perform the discovery of receiver by getting the receiver ip with the network service discovery.
     */
    private suspend fun getRemoteReceiver(ip: String?): RemoteReceiver? {
        val mapper = NetworkServiceToRemoteReceiver()
        // Held outside the callback so that both the callback and the finally block can stop the
        // same discovery.
        var serviceDiscovery: ServiceDiscovery? = null
        try {
            // A timeout yields null, which findRemoteReceiver treats as "not found" and routes to
            // a fallback.
            return withTimeoutOrNull(WIFI_AVAIL_DELAY_MS) {
                suspendCancellableCoroutine { continuation ->
                    serviceDiscovery = serviceRepository.discoverNetworkService("_hid._udp") { result ->
                        if (continuation.isActive) {
                            // With ip null, the first mapped result is accepted; otherwise results
                            // for other addresses are ignored and discovery keeps running.
                            val service = result.takeIf { ip == null || result.ip == ip }
                            service?.let(mapper)?.let { remoteDevice ->
                                serviceDiscovery?.stop?.invoke()
                                // The isActive check above keeps later results from resuming the
                                // continuation a second time.
                                continuation.resume(remoteDevice)
                            }
                        }
                    }
                }
            }
        } finally {
            // Stops discovery on timeout, cancellation or error; after a success, stop is invoked
            // a second time here.
            serviceDiscovery?.stop?.invoke()
        }
    }

    /**
     * Perform the default discovery of receiver by looking up the compatible players connected to the box.
     */
    suspend fun fallbackDiscoverRemoteReceiver(): RemoteDiscoveryResult {
        // Live discovery is tried first, then the stored current box; if both give null, an
        // exception is thrown.
        val box = withTimeoutOrNull(WIFI_AVAIL_DELAY_MS) {
            boxDiscoveryRepository.discoverBox()
        } ?: boxRepository.getCurrentBox() ?: throw Exception("No box")

        // Both network lists are fetched concurrently, and only Reachable devices are kept.
        val devices = withContext(Dispatchers.Default) {
            val pubDevices = async { lanRepository.getDevices(box.id, "pub").filter { it.status is Device.ConnectivityStatus.Reachable } }
            val guestDevices = async { lanRepository.getDevices(box.id, "wifiguest").filter { it.status is Device.ConnectivityStatus.Reachable } }
            pubDevices.await() + guestDevices.await()
        }

        // With no reachable device, no player browser id can match, so the search ends early.
        if (devices.isEmpty())
            return RemoteDiscoveryResult.NotFound

        val players = playerRepository.getPlayers(box.id)

        // Players are tried in list order, and each player's browser ids in order; the first Ready
        // result wins. For example, if a player's first browser id has an address that fails the
        // ip check, its second id is tried next.
        return players
            .filter { it.status == Player.Status.CONNECTED && it.type in REMOTE_COMPATIBLE_PLAYERS }
            .firstNotNullOfOrNull { player ->
                player.lanBrowserIds?.firstNotNullOfOrNull { browserId ->
                    devices.find { it.id == browserId }
                        ?.level3Connect
                        ?.find {
                            // Only a reachable IPv4 address is passed to the ip check.
                            it.addressFormat == Device.Level3Connectivity.AddressFormat.IPV4 &&
                                    it.status is Device.ConnectivityStatus.Reachable
                        }?.address
                        ?.let { address ->
                            fallbackDiscoverRemoteReceiver(box.id, address)
                                .takeIf { it != RemoteDiscoveryResult.NotFound }
                        }
                }
            } ?: RemoteDiscoveryResult.NotFound
    }

    /**
     * Find a remote receiver according to the wifi state
     *
     * if local wifi is disabled we return a LocalWifiDisabled.
     * if the device is not connected to a wifi network we return a NotFound.
     * if the wifi of the box is disabled we return a WifiDisabled result.
     * otherwise the receiver is looked up with the network service discovery,
     *  falling back to a direct discovery when it is not found.
     */
    suspend fun findRemoteReceiver(boxId: String?, ip: String?): RemoteDiscoveryResult {
        if (!localWifiRepository.isEnabled())
            return RemoteDiscoveryResult.LocalWifiDisabled

        if (!localWifiRepository.isConnectedToWifi())
            return RemoteDiscoveryResult.NotFound

        // The box Wi-Fi state can only be checked when the box id is known.
        if (boxId != null) {
            val state = wifiRepository.getWifiState(boxId).state
            if (state is WifiGlobalState.State.Disabled)
                return RemoteDiscoveryResult.WifiDisabled(state)
        }

        return try {
            // An exception thrown inside discovery escapes this scope and is handled by the catch
            // below, which makes the same fallback choice.
            supervisorScope {
                getRemoteReceiver(ip)
                    ?.let { RemoteDiscoveryResult.Ready(it) }
                ?: if (boxId != null && ip != null) {
                    fallbackDiscoverRemoteReceiver(boxId, ip)
                } else {
                    fallbackDiscoverRemoteReceiver()
                }
            }
        } catch (ex: Exception) {
        //If the discovery fail we return a fallback discovery
            if (boxId != null && ip != null) {
                // An exception thrown by this fallback is not caught and reaches the caller.
                fallbackDiscoverRemoteReceiver(boxId, ip)
            } else {
                fallbackDiscoverRemoteReceiver()
            }
        }
    }

    /**
     * Perform a check before returning the handle
     * If the check is succeed the discovery return the receiver
     * else it return a RemoteDiscoveryResult.NotFound
     */
    suspend fun fallbackDiscoverRemoteReceiver(boxId: String, ip: String): RemoteDiscoveryResult {
        // A timeout of the whole check gives NotFound.
        return withTimeoutOrNull(WIFI_AVAIL_DELAY_MS) {
            // The box itself must also be reachable for the result to be Ready.
            val reachable = boxDiscoveryRepository.isBoxReachable(boxId)

            val targetReachable = withContext(Dispatchers.IO) {// use Dispatcher.IO
                try {
                    // Below API 26, two ping packets are sent and exit code 0 counts as reachable;
                    // from API 26 on, isReachable is used with the same limit.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        // ping the address on older Android versions
                        val exitValue = Runtime.getRuntime().exec(arrayOf("/system/bin/ping", "-c", "2", ip)).waitFor()
                        exitValue == 0
                    } else {
                        InetAddress.getByName(ip).isReachable(WIFI_AVAIL_DELAY_MS.toInt())
                    }
                } catch (ex: IOException) {
                    // An I/O failure of either probe counts as unreachable.
                    false
                }
            }

            if (reachable && targetReachable)
                // The receiver is built from the given ip with the fixed port 24322 and no third
                // value.
                RemoteDiscoveryResult.Ready(RemoteReceiver(ip, 24322, null))
            else
                RemoteDiscoveryResult.NotFound
        } ?: RemoteDiscoveryResult.NotFound
    }

    /**
     * Send the released key to the remote handle
     */
    suspend fun sendKeyRelease(handle: RemoteHandle, key: RemoteKey) {
        // Waits 10 ms before sending.
        delay(10)
        // Only RemoteHandleImpl can send keys; any other handle type throws with its class name.
        val remoteHandle = handle as? RemoteHandleImpl
            ?: throw IllegalArgumentException("Invalid remote handler type : ${handle::class.simpleName}")
        // The key is sent as its reportId.
        remoteHandle.fbxRemote.sendKeyRelease(key.reportId)
    }

}
