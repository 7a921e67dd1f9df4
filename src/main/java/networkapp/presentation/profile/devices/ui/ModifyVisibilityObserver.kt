/*
 * Shows the Modify menu item only while the profile has at least one device.
 */
package networkapp.presentation.profile.devices.ui

import networkapp.presentation.profile.edit.devices.model.ProfileDeviceList

internal class ModifyVisibilityObserver(private val fragment: ProfileDeviceListFragment) : (ProfileDeviceList) -> Unit {
    override fun invoke(profileDeviceList: ProfileDeviceList) {
        val visible = profileDeviceList.devices.isNotEmpty()
        fragment.menuProvider.apply {
            modifyMenuItem?.isVisible = visible
            // modifyMenuItem can be null, so the flag is also kept on the provider itself.
            isModifyVisible = visible
        }
    }
}
