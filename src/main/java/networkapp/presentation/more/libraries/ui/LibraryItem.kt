/*
 * Passes a title and a description string unchanged to InfoWithDescListItem.
 */
package networkapp.presentation.more.libraries.ui

import fr.evlevel.lib.ui.components.list.model.InfoWithDescListItem

class LibraryItem(titleRes: String, descRes: String) : InfoWithDescListItem(titleRes, descRes)
