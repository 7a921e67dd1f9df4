/*
 * Pairs a server model with a firmware version that may be null, for update checks.
 */
package networkapp.domain.firmware.model

import networkapp.domain.box.model.FirmwareVersion
import networkapp.domain.equipment.model.Server

data class FirmwareServerInfo(
    val model: Server.Model,
    val firmwareVersion: FirmwareVersion?
)
