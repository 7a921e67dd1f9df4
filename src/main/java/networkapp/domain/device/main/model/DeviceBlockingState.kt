/*
 * Either blocking is unavailable, or it is available with its MacFilterDevice list and two flags.
 */
package networkapp.domain.device.main.model

import networkapp.domain.common.model.MacFilterDevice

sealed interface DeviceBlockingState {

    data object Unavailable : DeviceBlockingState

    data class Available private constructor(
        val devices: List<MacFilterDevice>,
        val isEnabled: Boolean,
        val shouldSuggestProfile: Boolean
    ) : DeviceBlockingState {

        /**
         * This is the only public constructor; it takes the flags first and the list last, then
         * reorders them for the private one.
         */
        constructor(
            isEnabled: Boolean,
            shouldSuggestProfile: Boolean,
            devices: List<MacFilterDevice>
        ) : this(devices, isEnabled, shouldSuggestProfile)
    }

}
