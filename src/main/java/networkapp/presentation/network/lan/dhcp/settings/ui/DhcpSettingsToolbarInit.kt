/*
 * Configures this screen's own toolbar, used because the default app bar is off, with its title
 * and up navigation.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import fr.evlevel.lib.ui.components.fragment.dsl.views.ToolbarInit
import fr.evlevel.network.R

internal class DhcpSettingsToolbarInit : (ToolbarInit) -> Unit {

    override fun invoke(toolbar: ToolbarInit) {
        toolbar.title(R.string.dhcp_settings_top_title)
        toolbar.upNavigation()
    }
}
