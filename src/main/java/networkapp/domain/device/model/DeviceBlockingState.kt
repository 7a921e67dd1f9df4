/*
 * Blocking is either Unavailable, or Available with the MAC-filter devices, whether it is enabled
 * and whether to suggest a profile.
 */
package networkapp.domain.device.model

import networkapp.domain.common.model.MacFilterDevice

sealed interface DeviceBlockingState {
    data class Available(
        val devices: List<MacFilterDevice>,
        val isEnabled: Boolean,
        val shouldSuggestProfile: Boolean
    ) : DeviceBlockingState

    data object Unavailable : DeviceBlockingState
}
