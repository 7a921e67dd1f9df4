/*
 * Pairs two Int values, a label and a validation style, for one button.
 */
package networkapp.presentation.profile.edit.devices.model

data class ProfileDeviceEditButtonUi(
    val label: Int,
    val validateStyle: Int,
)
