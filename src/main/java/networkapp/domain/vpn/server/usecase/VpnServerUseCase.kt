/*
 * Serves VPN server data for one box: polled flows of the server list and of WireGuard users with
 * their live connections, the edit model for a WireGuard user with its free pool addresses, and
 * export of a user configuration file. Reads go through VpnServerRepositoryImpl. Independent
 * requests run concurrently with async inside coroutineScope, so if one fails the others are
 * cancelled and the exception reaches the caller. Configuration exports first get a destination
 * Uri from the storage repository, copy the repository's file stream into it, and then return an
 * Intent for viewing downloads or for sharing.
 */
package networkapp.domain.vpn.server.usecase

import android.app.DownloadManager.ACTION_VIEW_DOWNLOADS
import android.content.Intent
import android.net.Uri
import android.util.Log

import common.data.system.repository.StorageRepositoryBaseImpl
import common.domain.system.repository.ShareRepository

import fr.evlevel.lib.core.extension.core.comparator.NaturalOrderStringComparator
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import networkapp.data.vpn.server.repository.VpnServerRepositoryImpl
import networkapp.domain.network.model.Ip
import networkapp.domain.vpn.server.model.VpnServerConfiguration
import networkapp.domain.vpn.server.model.VpnServerConnection
import networkapp.domain.vpn.server.model.VpnServerList
import networkapp.domain.vpn.server.model.VpnServerType
import networkapp.domain.vpn.server.model.VpnServerUser
import networkapp.domain.vpn.server.model.VpnServerUserDetails
import networkapp.domain.vpn.server.model.WireGuardSettings
import networkapp.domain.vpn.server.model.WireGuardUserEditSettings
import networkapp.domain.vpn.server.model.WireGuardUserSettings

/**
 * Holds no state of its own beyond the three repositories, so each call builds its result from
 * fresh repository requests.
 */
class VpnServerUseCase constructor(
    val repository: VpnServerRepositoryImpl,
    val storageRepository: StorageRepositoryBaseImpl,
    val shareRepository: ShareRepository,
) {

    /**
     * Polls every 3000 ms, and each emission is a complete VpnServerList built by
     * getVpnServerList.
     */
    fun vpnServerListFlow(boxId: String, initialDelay: Boolean): Flow<VpnServerList> =
        flow { periodicEmit(3000L, initialDelay) { getVpnServerList(boxId) } }

    /**
     * Retrieve users, their connection status and IP address.
     */
    fun usersDetailsFlow(boxId: String, initialDelay: Boolean): Flow<List<VpnServerUserDetails>> =
        flow<List<VpnServerUserDetails>> {
            // Polls every 1000 ms, and the onError lambda rethrows, so a failed fetch ends the
            // flow with that exception for the collector.
            periodicEmit(1000L, initialDelay, onError = { throw it }) { getUsersDetails(boxId) }
        }

    /**
     * The users and connections requests start together, and only WireGuard users are kept,
     * ordered by name with NaturalOrderStringComparator.
     */
    suspend fun getUsersDetails(boxId: String): List<VpnServerUserDetails> = coroutineScope {
        repository.run {
            val users = async {
                getVpnServerUsers(boxId)
                    .filter { it.type == VpnServerUser.Type.WIREGUARD }
                    .sortedWith(compareBy(NaturalOrderStringComparator()) { it.name })
            }
            val connections = async {
                getVpnServerConnections(boxId)
            }

            val results = ArrayList<VpnServerUserDetails>()
            // The result order follows the sorted users, and each user yields exactly one entry,
            // whether or not it has a connection.
            for (user in users.await()) {
                // connections.await() runs on every pass, but after the first pass it returns the
                // same list at once. Only the first connection whose userName equals the user's
                // name is used, so a duplicate is ignored and a user without a match gets a null
                // connection.
                val connection = (connections.await().firstOrNull { it.userName == user.name })
                    .let { connection ->
                        connection?.let {
                            // Builds a new connection, with a new Rates object, from the matched
                            // connection's fields, field by field.
                            VpnServerConnection(
                                id = it.id,
                                vpnServerId = it.vpnServerId,
                                userName = it.userName,
                                isAuthenticated = it.isAuthenticated,
                                connectionDate = it.connectionDate,
                                rates = VpnServerConnection.Rates(it.rates.download, it.rates.upload),
                                srcIp = it.srcIp,
                                srcPort = it.srcPort,
                                localIp = it.localIp
                            )
                        }
                    }

                results.add(
                    VpnServerUserDetails(
                        user = user,
                        connection = connection
                    )
                )
            }
            results
        }
    }


    suspend fun getWireGuardUserConfiguration(
        boxId: String,
        userId: String?,
    ): WireGuardUserEditSettings {
        // The pool supplies the inclusive address range and the existing reservations, which mark
        // addresses as taken.
        val pool = repository.getVpnServerIpPool(boxId)
        // A reservation is counted as taken only if it belongs to another login and has an
        // address, so the edited user's own IP stays selectable. When userId is null, reservations
        // whose login is also null are not counted.
        val taken = ArrayList<Ip>().run {
            for (reservation in pool.reservations) {
                if (reservation.login != userId) reservation.ip?.let { add(it) }
            }
            toList()
        }
        val ips = run {
            val ips = ArrayList<Ip>()
            var current = pool.ipStart
            // Both ends are included, so ipStart x.x.x.1 and ipEnd x.x.x.3 give three addresses.
            // If ipStart is above ipEnd, the list stays empty.
            while (current.value < pool.ipEnd.value || current.value == pool.ipEnd.value) {
                ips.add(current)
                current = Ip.fromValue(current.value + 1)
            }
            ips
        }.toMutableList()
        // Filter ips to remove taken ip, and network (*.*.*.0) and broadcast (*.*.*.255) addresses
        ips.removeIf { ip -> taken.contains(ip) || ip.parts.last().toInt().let { it == 0 || it == 255 } }

        // return user settings or new settings for new user
        val settings = userId?.let { repository.getWireGuardUser(boxId, it) }
            ?: WireGuardUserSettings(
                name = "",
                ip = ips.first(), // automatically select first free ip
                keepAliveInSec = 0,
                enableSharedKey = true
            )
        // An existing user's own IP can be missing from the list, because it is outside the
        // pool. In that case index 0 is preselected instead of failing.
        val selectedIpIndex = ips.indexOf(settings.ip).takeIf { it > -1 } ?: 0
        // The login can be changed only while creating a user, when userId is null.
        return WireGuardUserEditSettings(
            userSettings = settings,
            availableIps = ips,
            currentIpIndex = selectedIpIndex,
            canChangeLogin = userId == null
        )
    }

    /**
     * Should prompt user for configuration modification?
     *
     * @param boxId box to consider
     * @param force whether the update is requested.
     *
     * @return true if [boxId] has WireGuard users and [force] is true, false otherwise.
     */
    suspend fun shouldUpdateWireGuardUserConfiguration(
        boxId: String,
        force: Boolean,
    ): Boolean {
        // The && tests the user list first, so the users request is made even when force is false.
        return getWireGuardUsers(boxId).isNotEmpty() && force
    }

    /**
     * The configuration and users requests run one after the other here, not concurrently.
     */
    suspend fun getWireGuardSettings(boxId: String, vpnServerId: String): WireGuardSettings {
        val configuration = getWireGuardConfiguration(boxId, vpnServerId)
        // isPortChangeRisky is true whenever at least one WireGuard user exists.
        return WireGuardSettings(
            configuration = configuration,
            recommendedMtu = 1360, // fixed default
            isPortChangeRisky = getWireGuardUsers(boxId).isNotEmpty(),
        )
    }

    /**
     * Returns the repository's configuration object for that server as it is.
     */
    suspend fun getWireGuardConfiguration(
        boxId: String,
        vpnServerId: String,
    ): VpnServerConfiguration = repository.getVpnServerConfiguration(boxId, vpnServerId)
        .also { it.wireGuardConfiguration }

    /**
     * Provide [boxId] wireguard users list.
     */
    suspend fun getWireGuardUsers(boxId: String): List<VpnServerUser> =
        repository.getVpnServerUsers(boxId)
            .filter { it.type == VpnServerUser.Type.WIREGUARD }

    /**
     * Provide [boxId] wire guard connections list.
     */
    private suspend fun getWireGuardConnections(
        boxId: String,
        wireGuardServerId: String,
    ): List<VpnServerConnection> =
        repository.getVpnServerConnections(boxId)
            .filter { it.vpnServerId == wireGuardServerId }

    /**
     * Complete server details fetching.
     */
    suspend fun getVpnServerList(boxId: String): VpnServerList = coroutineScope {
        // The users request starts first and runs while the server list is fetched, because it
        // does not need the server id.
        val wireGuardUsers = async { getWireGuardUsers(boxId) }
        // The server list is awaited inline, since the WireGuard server id it contains is needed
        // by the next two requests.
        val servers = repository.getVpnServers(boxId)
        // With no WireGuard server this throws, and coroutineScope then cancels the pending users
        // request.
        val wireGuardServerId =
            servers.firstOrNull { vpnServer -> vpnServer.type == VpnServerType.Wireguard }
                ?.id
                ?: throw IllegalStateException("No wire guard server found")
        val wireGuardConfiguration =
            async { getWireGuardConfiguration(boxId, wireGuardServerId) }
        // Picks the connection with the smallest connectionDate among those on the WireGuard
        // server, or null when there are none.
        val wireGuardOldestConnection = async {
            getWireGuardConnections(boxId, wireGuardServerId).minByOrNull { it.connectionDate }
        }

        VpnServerList(
            servers = servers,
            wireGuardConfiguration = wireGuardConfiguration.await(),
            wireGuardUsers = wireGuardUsers.await(),
            wireGuardOldestConnection = wireGuardOldestConnection.await()
        )
    }

    /**
     * Failures are logged and then rethrown to the caller.
     */
    suspend fun disconnect(boxId: String, connectionId: String) {
        try {
            // The request is built first and then run by exec(), so its errors surface inside the
            // try.
            repository.getApi(boxId).deleteVpnServerConnection(connectionId)
                .exec()
        } catch (e: Exception) {
            Log.w("VpnServerUseCase", "Error while disconnecting user $connectionId", e)
            throw e
        }
    }

    /**
     * Download a [vpnServerId] [vpnServerPublicKey] WireGuard user configuration.
     *
     * @param boxId box id.
     * @param vpnServerId vpn server identifier.
     * @param vpnServerPublicKey vpn server public key.
     *
     * @return intent to display downloaded document.
     */
    suspend fun downloadConfigurationFile(
        boxId: String,
        vpnServerId: String,
        vpnServerPublicKey: String,
    ): Intent {
        // The file name is the first 16 characters of the public key plus ".conf". A shorter key
        // is used whole, so keys sharing those 16 characters map to the same name.
        val name = vpnServerPublicKey.take(16) + ".conf"
        val uri = storageRepository.createDownloadedFile(name)
        downloadConfigurationFileToDestination(
            boxId = boxId,
            vpnServerId = vpnServerId,
            vpnServerPublicKey = vpnServerPublicKey,
            uri = uri
        )
        // The returned Intent opens the system downloads view, not the written file itself.
        return Intent(ACTION_VIEW_DOWNLOADS)
    }

    suspend fun downloadConfigurationFileForSending(
        boxId: String,
        vpnServerId: String,
        vpnServerPublicKey: String,
    ): Intent {
        val directoryName = "vpnconfig"
        val name = vpnServerPublicKey.take(16) + ".conf"
        // The file goes into a per-box cache directory named vpnconfig rather than the public
        // downloads.
        val uri = storageRepository.createFileInCache(boxId, directoryName, name)
        downloadConfigurationFileToDestination(
            boxId = boxId,
            vpnServerId = vpnServerId,
            vpnServerPublicKey = vpnServerPublicKey,
            uri = uri
        )
        // The written file is handed to the share repository as text/plain under the same name.
        return shareRepository.share(uri, name, "text/plain")
    }

    suspend fun downloadConfigurationFileToDestination(
        boxId: String,
        vpnServerId: String,
        vpnServerPublicKey: String,
        uri: Uri,
    ) {
        // The public key is passed as the login and the server id as vpnName. The stream is opened
        // before the destination.
        val network = repository.getVpnServerConfigurationFileInputStream(
            boxId = boxId,
            vpnName = vpnServerId,
            login = vpnServerPublicKey
        )
        val destination = storageRepository.openOutputStream(uri)

        // Both streams are passed to the storage repository, which performs the copy into the
        // destination.
        storageRepository.copyToDestination(network, destination)
    }
}
