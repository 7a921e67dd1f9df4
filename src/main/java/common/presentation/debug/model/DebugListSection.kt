/*
 * Section header row, built from an id, title and sticky flag, that fits the debug list.
 */
package common.presentation.debug.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class DebugListSection(id: Int, title: CharSequence, isSticky: Boolean) : SectionHeaderListItem(id, title, isSticky), DebugListItemBase
