/*
 * Builds the access-point block for a connected device from its peer equipment and its access
 * point. Either may be absent, and each part is mapped only when present.
 */
package networkapp.presentation.common.mapper

import networkapp.presentation.common.model.AccessPointUi
import networkapp.presentation.common.model.ConnectedDevice
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus

class ConnectedDeviceToAccessPointUi : Function1<ConnectedDevice, AccessPointUi> {

    private val gatewayMapper = AccessPointToGatewayUi()
    private val connectionMapper = AccessPointToConnectionUi()

    /**
     * The let on this only gives the function an expression body with local vals. It has no other
     * effect.
     */
    override fun invoke(connectedDevice: ConnectedDevice): AccessPointUi = let {
        val gateway = connectedDevice.peerEquipment?.let(gatewayMapper)
        val connection = connectedDevice.accessPoint?.let(connectionMapper)

        // Connection info is shown only when both parts exist and, for an equipment, its status is
        // CONNECTED. A disconnected equipment still has both parts built, but they are hidden.
        AccessPointUi(
            gatewayUi = gateway,
            connectionUi = connection,
            // Devices that are not equipments are always considered connected
            showConnectionInfo = ((connectedDevice as? Equipment)?.let { it.status == EquipmentStatus.CONNECTED } ?: true)
                && gateway != null && connection != null
        )
    }
}
