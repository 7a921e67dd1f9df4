/*
 * Sets up the list screen's toolbar: its title, the fragment's shared Modify menu provider and up
 * navigation.
 */
package networkapp.presentation.profile.devices.ui

import fr.evlevel.lib.ui.components.fragment.dsl.views.ToolbarInit
import fr.evlevel.network.R

internal class ToolbarConfigurer(private val fragment: ProfileDeviceListFragment) : (ToolbarInit) -> Unit {
    override fun invoke(init: ToolbarInit) {
        with(init) {
            title(R.string.profile_devices_title)
            menuProvider(fragment.menuProvider)
            upNavigation()
        }
    }
}
