/*
 * Abstract function type that reduces a ProfileDeviceEdit to a list of strings; subclasses define
 * invoke.
 */
package networkapp.presentation.profile.edit.devices.mapper

import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit

abstract class ProfileDeviceEditToDomain : (ProfileDeviceEdit) -> List<String>
