/*
 * Toolbar setup for the detail fragment. It adds the device details menu, whose modify action
 * calls the view model's onModifyClicked, and turns on up navigation.
 */
package networkapp.presentation.device.detail.ui

import fr.evlevel.lib.ui.components.fragment.dsl.views.ToolbarInit
import fr.evlevel.network.R
import networkapp.presentation.common.menu.ui.ModifyMenuProvider

internal class DeviceDetailFragmentToolbar(private val fragment: DeviceDetailFragment) : (ToolbarInit) -> Unit {

    override fun invoke(init: ToolbarInit) {
        init.menuProvider(ModifyMenuProvider(R.menu.device_details_menu, fragment.viewModel::onModifyClicked))
        init.upNavigation()
    }
}
