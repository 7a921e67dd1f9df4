/*
 * Section header row for the box list, joining the library header to the shared list-item type.
 */
package common.presentation.boxlist.list.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class HeaderItem(
    id: Int,
    sequence: CharSequence,
    isDivider: Boolean,
) : SectionHeaderListItem(id, sequence, isDivider), BoxListItem
