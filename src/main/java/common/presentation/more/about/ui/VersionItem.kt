/*
 * Subclass of InfoListItem for the version row, which no click branch matches.
 */
package common.presentation.more.about.ui

import fr.evlevel.lib.ui.components.list.model.InfoListItem

class VersionItem(
    id: Int,
    description: CharSequence?,
    title: String,
    selectable: Boolean
) : InfoListItem(id, description, title, selectable)
