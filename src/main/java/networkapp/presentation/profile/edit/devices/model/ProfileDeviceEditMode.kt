/*
 * Closed set of two singleton modes, Creation and Edition, so a when over them needs no else
 * branch.
 */
package networkapp.presentation.profile.edit.devices.model

sealed interface ProfileDeviceEditMode {
    data object Creation : ProfileDeviceEditMode
    data object Edition : ProfileDeviceEditMode
}
