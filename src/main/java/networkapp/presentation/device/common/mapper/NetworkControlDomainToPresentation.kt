/*
 * Copies a domain device's network control (profile name, profile id, paused flag) into the
 * presentation model field by field.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.Device

object NetworkControlDomainToPresentation : (Device.NetworkControl) -> networkapp.presentation.device.common.model.Device.NetworkControl {
    override fun invoke(networkControl: Device.NetworkControl): networkapp.presentation.device.common.model.Device.NetworkControl {
        // The presentation type is fully qualified because the imported domain Device shares its
        // simple name.
        return networkapp.presentation.device.common.model.Device.NetworkControl(
            profileName = networkControl.profileName,
            profileId = networkControl.profileId,
            isPaused = networkControl.isPaused
        )
    }
}
