/*
 * Section header row in the Advanced Wi-Fi list; it passes all arguments unchanged to the library
 * header.
 */
package networkapp.presentation.network.advancedwifi.settings.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class ParamsSectionItem(id: Int, title: CharSequence, areItemsTheSame: Boolean) : SectionHeaderListItem(id, title, areItemsTheSame), AdvancedWifiListItem
