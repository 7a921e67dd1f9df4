/*
 * Row with a title and an optional icon, held in MoreListItem lists.
 */
package networkapp.presentation.more.list.model

import fr.evlevel.lib.ui.components.list.model.InfoWithTitleIconListItem

class SupportItem(icon: Int?, title: String) : InfoWithTitleIconListItem(icon, title), MoreListItem
