/*
 * Observer that opens the device edit screen when the view model requests it.
 */
package networkapp.presentation.profile.devices.ui

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe

internal class EditDevicesNavigator(private val fragment: ProfileDeviceListFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Reuses the list screen's own boxId and profileId arguments.
        fragment.navigateSafe(ProfileDeviceListFragmentDirections.ActionProfileDeviceListToProfileDeviceEdit(fragment.args.boxId, fragment.args.profileId))
    }
}
