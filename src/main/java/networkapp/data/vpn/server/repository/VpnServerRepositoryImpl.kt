/*
 * Reads VPN server data from a box through its OS API and turns the API entities into domain
 * models. Each method first gets an API client for the box id from getApi, awaits the call with
 * exec, then maps the result. Only the configuration repository is held, and no results are kept
 * between calls, so the methods can be called in any order.
 */
package networkapp.data.vpn.server.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.VPNServer
import fr.evlevel.android.fbxosapi.api.entity.VPNUser
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import java.io.InputStream
import java.util.concurrent.TimeUnit

import networkapp.data.vpn.server.mapper.VpnServerIpReservationToDomain
import networkapp.data.vpn.server.mapper.VpnServerTypeToDomain
import networkapp.domain.network.model.Ip
import networkapp.domain.vpn.server.model.VpnServer
import networkapp.domain.vpn.server.model.VpnServerConfiguration
import networkapp.domain.vpn.server.model.VpnServerConnection
import networkapp.domain.vpn.server.model.VpnServerUser
import networkapp.domain.vpn.server.model.WireGuardUserSettings

class VpnServerRepositoryImpl(
    val configRepository: FbxConfigurationRepository,
) {
    /**
     * The box configuration is loaded again on every call and used to look up the client for that
     * box.
     */
    fun getApi(boxId: String): EvlevelOsApi = EvlevelOsService[configRepository.loadBoxConfiguration(boxId)]

    suspend fun getVpnServerConfiguration(boxId: String, serverId: String): VpnServerConfiguration = getApi(boxId)
        .getVpnServerConfiguration(serverId).exec()
        .let {
            // Throws IllegalArgumentException when the server has no WireGuard section, so no
            // configuration is returned for such servers.
            val confWireguard = requireNotNull(it.confWireguard) { "Missing wireguard configuration" }
            // A missing port becomes 0, while maxPort and minPort are passed through unchanged.
            VpnServerConfiguration(
                it.enabled,
                VpnServerTypeToDomain.invoke(it.type, it.id),
                it.port ?: 0,
                it.maxPort,
                it.minPort,
                VpnServerConfiguration.WireGuardConfiguration(confWireguard.mtu)
            )
        }

    suspend fun getVpnServerConfigurationFileInputStream(boxId: String, vpnName: String, login: String): InputStream =
        getApi(boxId).downloadVpnUserConfiguration(vpnName, login).exec().byteStream()

    suspend fun getVpnServerConnections(boxId: String): List<VpnServerConnection> = getApi(boxId)
        .getVpnServerConnections().exec()
        .map {
            // authTime arrives in seconds and is stored in milliseconds, so 90 becomes 90000.
            VpnServerConnection(
                it.id,
                it.vpn,
                it.user,
                it.authenticated,
                TimeUnit.SECONDS.toMillis(it.authTime),
                VpnServerConnection.Rates(it.rxBytes, it.txBytes),
                it.srcIp,
                it.srcPort,
                it.localIp
            )
        }

    suspend fun getVpnServerIpPool(boxId: String) =
        VpnServerIpReservationToDomain().invoke(getApi(boxId).getVpnIpReservations().exec())

    suspend fun getVpnServerUsers(boxId: String): List<VpnServerUser> = getApi(boxId).getVpnUsers().exec().map {
        VpnServerUser(
            it.login,
            it.ipReservation,
            when (it.type) {
                // A user with no type is treated as a standard user.
                VPNUser.Type.standard, null -> VpnServerUser.Type.STANDARD
                VPNUser.Type.wireguard -> VpnServerUser.Type.WIREGUARD
            }
        )
    }

    suspend fun getVpnServers(boxId: String): List<VpnServer> = getApi(boxId).getVpnServers().exec().map {
        // The server name is passed to the type mapper here, whereas the configuration call passes
        // the server id.
        VpnServer(
            it.name,
            VpnServerTypeToDomain.invoke(it.type, it.name),
            when (it.state) {
                VPNServer.State.stopped -> VpnServer.State.STOPPED
                VPNServer.State.starting -> VpnServer.State.STARTING
                VPNServer.State.started -> VpnServer.State.STARTED
                VPNServer.State.stopping -> VpnServer.State.STOPPING
                VPNServer.State.error -> VpnServer.State.ERROR
                // A server with no state maps to UNKNOWN instead of failing.
                null -> VpnServer.State.UNKNOWN
            },
            it.authConnectionCount
        )
    }

    suspend fun getWireGuardUser(boxId: String, login: String): WireGuardUserSettings? =
        getApi(boxId).getVpnUser(login).exec().run {
            // Returns null for users without a WireGuard section, so callers must handle a missing
            // result.
            confWireguard?.let {
                WireGuardUserSettings(
                    this.login,
                    Ip.parse(ipReservation ?: ""),
                    it.keepalive,
                    it.psk
                )
            }
        }
}
