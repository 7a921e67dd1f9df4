/*
 * Subclass of InfoListItem whose type makes an About tap fire the libraries event.
 */
package common.presentation.more.about.ui

import fr.evlevel.lib.ui.components.list.model.InfoListItem

class LibrariesItem(
    id: Int,
    description: CharSequence?,
    title: String, enabled: Boolean
) : InfoListItem(id, description, title, enabled)
