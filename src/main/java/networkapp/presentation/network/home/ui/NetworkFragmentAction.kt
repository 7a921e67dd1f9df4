/*
 * Sets up the home toolbar with its title and no navigation icon, and forwards a tap on the
 * advanced-settings menu item to the view model.
 */
package networkapp.presentation.network.home.ui

import fr.evlevel.lib.ui.components.fragment.dsl.views.ToolbarInit
import fr.evlevel.network.R

class NetworkFragmentAction(private val fragment: NetworkFragment) :
    (ToolbarInit) -> Unit {

    override fun invoke(init: ToolbarInit) {
        init.title(R.string.title_network_home)
        init.noNavigation()
        init.menuProvider(NetworkMenuProvider { item ->
            if (item.itemId == R.id.advanced_settings) {
                fragment.viewModel.onAdvancedSettingClicked()
            }
        })
    }
}
