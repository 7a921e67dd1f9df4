/*
 * Info row in the Advanced Wi-Fi list; it passes all arguments unchanged to the library info item.
 */
package networkapp.presentation.network.advancedwifi.settings.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem

class WifiPowerSavingItem(id: Int, title: CharSequence, icon: String, areItemsTheSame: Boolean) : InfoListItem(id, title, icon, areItemsTheSame), AdvancedWifiListItem
