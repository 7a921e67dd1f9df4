/*
 * Builds a view of one TV player on a box by merging player repository data, its LAN device entry,
 * the main-line WAN status and whether the TV app is installed. playerFlow calls
 * getPlayerEquipment on each tick. getPlayerEquipment loads the player through getPlayer, maps it
 * to an Equipment.Station.Player and then hands that to updateConnectivity. updateConnectivity
 * fetches the WAN status while getPlayerDevice picks the player's LAN device, then sets state,
 * access point, profile, remote IP and TV app type. forgetPlayers is separate and deletes LAN
 * entries.
 */
package networkapp.domain.equipment.usecase

import android.util.Log
import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.domain.apps.model.BrandAppInfo
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.device.repository.PlayerRepositoryImpl
import networkapp.data.network.repository.WanRepositoryImpl
import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.mapper.PlayerEquipmentStatusOverrideMapper
import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Player
import networkapp.domain.equipment.model.RemoteControl
import networkapp.domain.remote.usecase.RemoteUseCase

class PlayerUseCase(
    internal val playerRepo: PlayerRepositoryImpl,
    internal val lanRepo: LanRepositoryImpl,
    internal val networkRepo: WanRepositoryImpl,
    internal val brandAppsRepository: BrandApplicationRepositoryImpl
) {
    // Emits the player equipment every 5 seconds, errors are rethrown
    fun playerFlow(
        box: String,
        playerId: Int,
        initialDelay: Boolean
    ): Flow<Equipment.Station.Player> = flow {
        // The error callback rethrows whatever it receives, so failures from getPlayerEquipment
        // are not handled here.
        periodicEmit(
            5000L,
            initialDelay,
            { error: Throwable -> throw error },
            { getPlayerEquipment(box = box, playerId = playerId) }
        )
    }

    suspend fun forgetPlayers(box: String, playerIds: List<String>) {
        // Removals run one after another under the "pub" interface, so an exception stops the
        // remaining ids from being removed.
        playerIds.forEach { lanBrowserInterfaceId ->
            lanRepo.removeDevice(box, "pub", lanBrowserInterfaceId)
        }
    }

    /**
     * The TV app install check runs once per call, before the player is loaded. The state, access
     * point and remote control built here are provisional, because updateConnectivity replaces
     * them.
     */
    suspend fun getPlayerEquipment(
        box: String,
        playerId: Int,
    ): Equipment.Station.Player = brandAppsRepository.getApp(BrandAppInfo.Type.TV).isInstalled.let { isTvAppInstalled ->
        getPlayer(box = box, playerId = playerId)
            .let { player ->
                Equipment.Station.Player(
                    id = player.id.toString(),
                    state = when (player.status) {
                        Player.Status.CONNECTED -> Equipment.Status.CONNECTED
                        Player.Status.DISCONNECTED -> Equipment.Status.DISCONNECTED
                        Player.Status.REBOOTING -> Equipment.Status.REBOOTING
                    },
                    payload = player.copy(
                        // Don't care about access point if player is not reachable, consider access point is unknown
                        accessPoint = if (player.status == Player.Status.CONNECTED) player.accessPoint else null
                    ),
                    isTvAppAvailable = isTvAppInstalled,
                    isTvAppSupported = TV_APP_SUPPORTED_PLAYERS.contains(player.type),
                    remoteControl = RemoteControl(
                        isAvailable = RemoteUseCase.REMOTE_COMPATIBLE_PLAYERS.contains(player.type),
                        ip = null
                    ),
                    tvAppType = null
                )
            }
            .let { player: Equipment.Station.Player ->
                updateConnectivity(box = box, player = player)
            }
    }

    /**
     * Throws if no player has this id or if the matching player has a null lanBrowserId, because
     * first fails when nothing matches.
     */
    internal suspend fun getPlayer(
        box: String,
        playerId: Int
    ): Player = coroutineScope {
        playerRepo.getPlayers(box)
            .filter { it.lanBrowserId != null }
            .first { player -> player.id == playerId }
            .let { player ->
                player.copy(
                    systemConfiguration = try {
                        // The configuration is requested only when the player reports its system
                        // API. Any Exception from that request is logged and gives a null
                        // configuration, so the player still loads.
                        if (!player.systemApiAvailable) {
                            null
                        } else {
                            playerRepo.getPlayerConfiguration(boxId = box, id = playerId)
                        }
                    } catch (error: Exception) {
                        Log.w(Companion::class.java.simpleName, "Unable to get player system configuration", error)
                        null
                    }
                )
            }
    }

    internal suspend fun updateConnectivity(
        box: String,
        player: Equipment.Station.Player
    ): Equipment.Station.Player = withContext(Dispatchers.Default) {
        // The WAN status request starts before the LAN lookup, so the two run at the same time. It
        // is awaited only when the state is computed.
        val connectionStatus = async { networkRepo.getMainLineConnectionStatus(box) }
        // With no lanBrowserIds, deviceInfo is null, which makes the access point, network control
        // and remote IP null and sets the profile to NotSet or Unsupported.
        val deviceInfo = player.payload.lanBrowserIds?.let { ids ->
            getPlayerDevice(
                box = box,
                lanBrowserIds = ids
            )
        }
        val networkControl = deviceInfo?.networkControl
        // The final state comes from the mapper, using the WAN state, the state mapped from player
        // status and the device's network control.
        player.copy(
            state = PlayerEquipmentStatusOverrideMapper().invoke(
                connectionStatus.await().state,
                player.state,
                networkControl
            ),
            payload = player.payload.copy(
                accessPoint = deviceInfo?.accessPoint,
                profile = if (player.payload.type in PROFILE_SUPPORTED_PLAYERS) {
                    // PROFILE_SUPPORTED_PLAYERS is empty, so this check is currently always false
                    // and every player gets Unsupported.
                    when (player.payload.type) {
                        // A REVOLUTION player with a profile name gets Set with that name; without
                        // one it gets NotSet.
                        Player.Type.REVOLUTION -> networkControl?.profileName?.let { profileName ->
                            Player.Profile.Set(profileName)
                        } ?: Player.Profile.NotSet

                        else -> Player.Profile.Unsupported
                    }
                } else {
                    Player.Profile.Unsupported
                }
            ),
            remoteControl = player.remoteControl.copy(
                ip = deviceInfo?.level3Connect
                    ?.firstOrNull { connectivity ->
                        connectivity.addressFormat == Device.Level3Connectivity.AddressFormat.IPV4 &&
                            connectivity.status is Device.ConnectivityStatus.Reachable
                    }
                    ?.address
            ),
            tvAppType = when (player.payload.type) {
                // This when is exhaustive over Player.Type, so adding a type needs a new branch.
                // DRIVE gets a TV app type even though it is not in TV_APP_SUPPORTED_PLAYERS.
                Player.Type.POP, Player.Type.REVOLUTION, Player.Type.DRIVE, Player.Type.DELTA -> Equipment.Station.Player.PlayerTvAppType.EVLEVEL_TV
                Player.Type.OQEE -> Equipment.Station.Player.PlayerTvAppType.OQEE
                Player.Type.MINI_4K, Player.Type.ONE, Player.Type.UNKNOWN -> null
            }
        )
    }

    /**
     * Sorts by id first and then by priority. Because sortedBy is stable, devices with equal
     * priority stay in id order. Example: b Reachable, a Unreachable, c Reachable sort to b, c, a,
     * and b is chosen.
     */
    internal suspend fun getPlayerDevice(
        box: String,
        lanBrowserIds: List<String>
    ): Device? = lanRepo.getDevices(box, "pub")
        .filter { device ->
            device.id in lanBrowserIds
        }.sortedBy { it.id }
        .sortedBy { device -> getPriority(device) }
        .firstOrNull()

    // Reachable devices first, then unreachable, then blocked
    private fun getPriority(device: Device): Int = when (device.status) {
        is Device.ConnectivityStatus.Reachable -> 0
        is Device.ConnectivityStatus.Unreachable -> 1
        Device.ConnectivityStatus.Blocked -> 2
    }

    companion object {
        /**
         * Sets isTvAppSupported only, and it is checked separately from the TV app type chosen in
         * updateConnectivity.
         */
        internal val TV_APP_SUPPORTED_PLAYERS = arrayOf(
            Player.Type.DELTA,
            Player.Type.POP,
            Player.Type.REVOLUTION
        )

        internal val PROFILE_SUPPORTED_PLAYERS = arrayOf<Player.Type>()
    }
}
