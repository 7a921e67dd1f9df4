/*
 * Standby configuration together with whether suspend is available and the box type.
 */
package networkapp.domain.network.model

import common.domain.box.model.BoxModel
import networkapp.domain.standby.model.StandbyConfiguration

data class StandbyPlanning(
    val configuration: StandbyConfiguration,
    val isSuspendAvailable: Boolean,
    val boxType: BoxModel.Type,
)
