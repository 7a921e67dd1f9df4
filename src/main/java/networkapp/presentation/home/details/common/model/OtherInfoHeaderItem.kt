/*
 * A section header list item that is also an OtherInfoItem, so it can share that item type.
 */
package networkapp.presentation.home.details.common.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class OtherInfoHeaderItem(
    id: Int,
    title: CharSequence,
    isSticky: Boolean,
) : SectionHeaderListItem(id, title, isSticky), OtherInfoItem
