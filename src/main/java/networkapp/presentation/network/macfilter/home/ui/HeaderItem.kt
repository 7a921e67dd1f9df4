/*
 * Forwards a title and a nullable badge unchanged to HeaderListItem.
 */
package networkapp.presentation.network.macfilter.home.ui

import fr.evlevel.lib.ui.components.list.model.HeaderListItem

internal class HeaderItem(title: CharSequence, badge: Int?) : HeaderListItem(title, badge)
