/*
 * Derives a repeater's domain status from its reported status alone: updating, rebooting and
 * running map to UPDATING, REBOOTING and CONNECTED.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater
import networkapp.domain.equipment.model.Repeater.Status.CONNECTED
import networkapp.domain.equipment.model.Repeater.Status.DISCONNECTED
import networkapp.domain.equipment.model.Repeater.Status.REBOOTING
import networkapp.domain.equipment.model.Repeater.Status.UPDATING

/**
 * To Domain Mapper
 * Map from [Repeater.Connection] & [Repeater.Status] to the repeater status domain model.
 */
class RepeaterStatusToDomainMapper :
        (Repeater.Connection, Repeater.Status?) -> networkapp.domain.equipment.model.Repeater.Status {
    /**
     * A null status, or any status value not matched below, falls through to DISCONNECTED.
     */
    override fun invoke(connection: Repeater.Connection, status: Repeater.Status?) = when (status) {
        Repeater.Status.updating -> UPDATING
        Repeater.Status.rebooting -> REBOOTING
        Repeater.Status.running -> CONNECTED
        else -> DISCONNECTED
    }
}
