/*
 * Pairs a device id with a string resource for its removal message.
 */
package networkapp.presentation.network.macfilter.list.model

import androidx.annotation.StringRes

data class DeviceRemoveUi(
    val id: String,
    @StringRes val message: Int
)
