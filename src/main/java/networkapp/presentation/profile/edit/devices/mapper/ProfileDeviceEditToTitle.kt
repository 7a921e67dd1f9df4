/*
 * Declares an abstract function type that turns a ProfileDeviceEdit into a ParametricStringUi
 * title, with invoke left to subclasses.
 */
package networkapp.presentation.profile.edit.devices.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit

abstract class ProfileDeviceEditToTitle : (ProfileDeviceEdit) -> ParametricStringUi
