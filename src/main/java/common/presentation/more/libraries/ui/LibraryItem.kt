/*
 * List row showing a title and description, passed unchanged to InfoWithDescListItem.
 */
package common.presentation.more.libraries.ui

import fr.evlevel.lib.ui.components.list.model.InfoWithDescListItem

class LibraryItem(
    title: CharSequence,
    desc: CharSequence
) : InfoWithDescListItem(
    title,
    desc
)
