/*
 * Converts the domain blocking state into the detail screen's block state, or null when blocking
 * is unavailable.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.DeviceBlockingState
import networkapp.presentation.device.detail.model.DeviceDetails

class DeviceBlockingStateMapper : (DeviceBlockingState) -> DeviceDetails.BlockState? {

    override fun invoke(state: DeviceBlockingState): DeviceDetails.BlockState? {
        // Available keeps isEnabled and shouldSuggestProfile as they are and reduces its device
        // list to a single "has any devices" flag.
        return when (state) {
            is DeviceBlockingState.Available -> DeviceDetails.BlockState(
                state.isEnabled,
                state.devices.isNotEmpty(),
                state.shouldSuggestProfile
            )
            DeviceBlockingState.Unavailable -> null
        }
    }
}
