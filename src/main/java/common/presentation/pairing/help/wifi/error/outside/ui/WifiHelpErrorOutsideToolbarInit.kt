package common.presentation.pairing.help.wifi.error.outside.ui

import fr.evlevel.lib.ui.components.fragment.dsl.views.ToolbarInit
import fr.evlevel.network.R

class WifiHelpErrorOutsideToolbarInit : Function1<ToolbarInit, Unit> {
    override fun invoke(init: ToolbarInit) {
        // Reuses the add-Evlevel title string rather than a screen-specific one.
        init.title(R.string.pairing_add_evlevel_title)
        init.upNavigation()
    }
}
