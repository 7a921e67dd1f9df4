/*
 * Holds the device details UI models. Profile and Header are nested in the sealed DeviceDetailsUi
 * without extending it, and Header's lastActivity is null when no time is known.
 */
package networkapp.presentation.device.detail.model

import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.common.model.DeviceConnectivityLabelUi
import java.util.Date

sealed class DeviceDetailsUi {
    data class Profile(
        val id: Long,
        val name: String,
    )

    data class Header(
        val basic: DeviceBasicUi,
        val connectivityLabel: DeviceConnectivityLabelUi,
        // Last Activity
        val lastActivity: Date?,
        // Is New
        val showNewIndicator: Boolean
    )
}
