/*
 * Reuses HeaderListItem's text and optional icon as a distinct connection log item type.
 */
package networkapp.presentation.home.connection.log.model

import fr.evlevel.lib.ui.components.list.model.HeaderListItem

class DescriptionItem(text: CharSequence, icon: Int?) : HeaderListItem(text, icon)
