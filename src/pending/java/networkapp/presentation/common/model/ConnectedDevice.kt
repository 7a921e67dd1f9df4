package networkapp.presentation.common.model

/**
 * Implementers must provide both a peer equipment and an access point, and neither can be null.
 */
interface ConnectedDevice {
    val peerEquipment: Equipment
    val accessPoint: AccessPoint
}
