/*
 * Declares an abstract function type that maps a ProfileDeviceEditMode to a
 * ProfileDeviceEditButtonUi, with invoke left to subclasses.
 */
package networkapp.presentation.profile.edit.devices.mapper

import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEditButtonUi
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEditMode

abstract class ProfileDeviceIsCreationToButtonUi : (ProfileDeviceEditMode) -> ProfileDeviceEditButtonUi
