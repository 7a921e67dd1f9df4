/*
 * Holds a diagnosed device together with a profile as one immutable value, with data-class
 * equality and copy.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.model

import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.profile.list.model.Profile

data class DevicePauseResult(
    val device: DiagnosticDevice,
    val profile: Profile
)
