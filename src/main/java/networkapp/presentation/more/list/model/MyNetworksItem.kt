/*
 * Custom row holding a name and an icon id; CustomListItem receives 0.
 */
package networkapp.presentation.more.list.model

import fr.evlevel.lib.ui.components.list.model.CustomListItem

class MyNetworksItem(val name: String, val icon: Int) : CustomListItem(0), MoreListItem
