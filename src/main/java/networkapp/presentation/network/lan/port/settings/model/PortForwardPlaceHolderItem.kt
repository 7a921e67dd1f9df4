/*
 * Single stateless row shown when there are no rules, with view type 1.
 */
package networkapp.presentation.network.lan.port.settings.model

import fr.evlevel.lib.ui.components.list.model.CustomListItem

private const val TYPE = 1

object PortForwardPlaceHolderItem : CustomListItem(TYPE), PortForwardSettingsItem
