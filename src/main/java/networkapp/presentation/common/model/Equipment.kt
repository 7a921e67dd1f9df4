/*
 * Each equipment is Parcelable, so a whole item, payload included, can travel as a navigation
 * argument. Server, Repeater and Phone sit directly under Equipment. Player and Camera are
 * Stations, which also expose the peer equipment and access point they connect through. Phone is
 * split into Online, which carries a payload, and Offline, which has only an id and a status.
 */
package networkapp.presentation.common.model

import android.os.Parcelable
import common.presentation.installapp.model.BrandApplicationType
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.camera.details.model.Camera as CameraModel
import networkapp.presentation.home.details.phone.common.model.Phone as PhoneModel
import networkapp.presentation.home.details.player.details.model.Player as PlayerModel
import networkapp.presentation.home.details.repeater.details.model.Repeater as RepeaterModel
import networkapp.presentation.home.details.server.details.model.Server as ServerModel

/**
 * Presentation equipment: the box's server, its repeaters, the players and cameras connected to
 * them, and the phone line. Passed as a navigation argument to the details screens.
 */
sealed interface Equipment : Parcelable {
    /**
     * These are the only members every equipment shares, so code that handles Equipment
     * generically can rely on them alone.
     */
    val id: String
    val status: EquipmentStatus

    /**
     * An equipment that connects through a gateway (server or repeater).
     */
    sealed interface Station : Equipment, ConnectedDevice

    /**
     * Of the kinds that carry a payload, only Server allows it to be null.
     */
    @Parcelize
    data class Server(
        override val id: String,
        override val status: EquipmentStatus,
        val payload: ServerModel?,
        val isChangelogSupported: Boolean,
    ) : Equipment

    @Parcelize
    data class Repeater(
        override val id: String,
        override val status: EquipmentStatus,
        val payload: RepeaterModel,
    ) : Equipment

    /**
     * localNetworkState defaults to Idle when a Player is built without it.
     */
    @Parcelize
    data class Player(
        override val id: String,
        override val status: EquipmentStatus,
        val payload: PlayerModel,
        val isTvAppAvailable: Boolean,
        val isTvAppSupported: Boolean,
        val isRemoteControlSupported: Boolean,
        val tvAppType: BrandApplicationType,
        override val peerEquipment: Equipment?,
        override val accessPoint: AccessPoint?,
        val localNetworkState: LocalNetworkState = LocalNetworkState.Idle,
    ) : Station {

        /**
         * Where the player stands on the local network, for the remote control.
         */
        sealed interface LocalNetworkState : Parcelable {
            @Parcelize
            data object Idle : LocalNetworkState

            @Parcelize
            data object Offline : LocalNetworkState

            @Parcelize
            data object Searching : LocalNetworkState

            @Parcelize
            data object SearchingBackground : LocalNetworkState

            @Parcelize
            data class Fallback(val ip: String) : LocalNetworkState

            @Parcelize
            data class Done(val result: networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult) : LocalNetworkState
        }
    }

    @Parcelize
    data class Camera(
        override val id: String,
        override val status: EquipmentStatus,
        val payload: CameraModel,
        val isLiveFeedAppAvailable: Boolean,
        override val peerEquipment: Equipment?,
        override val accessPoint: AccessPoint?,
    ) : Station

    /**
     * A sealed class, so Online and Offline are the only Phone kinds, and both must still supply
     * id and status.
     */
    sealed class Phone : Equipment {
        @Parcelize
        data class Online(
            override val id: String,
            override val status: EquipmentStatus,
            val payload: PhoneModel,
        ) : Phone()

        /**
         * Offline has no payload, so screens get no phone details from it.
         */
        @Parcelize
        data class Offline(
            override val id: String,
            override val status: EquipmentStatus,
        ) : Phone()
    }
}
