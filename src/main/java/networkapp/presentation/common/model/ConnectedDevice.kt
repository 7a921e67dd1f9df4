package networkapp.presentation.common.model

/**
 * A device linked to the box through a peer equipment and an access point; either may be unknown.
 */
interface ConnectedDevice {
    val peerEquipment: Equipment?
    val accessPoint: AccessPoint?
}
