/*
 * Carries a device's id, name and hint as plain strings.
 */
package networkapp.presentation.device.edit.model

data class DeviceEditUi(
    val id: String,

    val name: String,

    val hint: String
)
