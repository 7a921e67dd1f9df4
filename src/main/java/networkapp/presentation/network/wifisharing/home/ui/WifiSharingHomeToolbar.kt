/*
 * Gives the toolbar the wifi-sharing title and enables up navigation when invoked with a
 * ToolbarInit.
 */
package networkapp.presentation.network.wifisharing.home.ui

import fr.evlevel.lib.ui.components.fragment.dsl.views.ToolbarInit
import fr.evlevel.network.R

class WifiSharingHomeToolbar : (ToolbarInit) -> Unit {
    override fun invoke(init: ToolbarInit) {
        init.title(R.string.wifi_sharing_title)
        init.upNavigation()
    }
}
