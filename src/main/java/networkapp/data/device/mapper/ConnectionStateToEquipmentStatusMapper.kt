/*
 * Reduces an API connection state to the server's UP or DOWN status.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.ConnectionStatus

import networkapp.domain.equipment.model.Server

internal object ConnectionStateToEquipmentStatusMapper : (ConnectionStatus.State?) -> Server.Status {

    /**
     * Only state up gives UP, so null and every other state give DOWN.
     */
    override fun invoke(state: ConnectionStatus.State?) = if (state == ConnectionStatus.State.up) Server.Status.UP else Server.Status.DOWN
}
