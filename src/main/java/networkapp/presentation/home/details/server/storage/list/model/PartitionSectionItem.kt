/*
 * Section header row of the partition list, passing id, title and stickiness straight to the
 * library header type.
 */
package networkapp.presentation.home.details.server.storage.list.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class PartitionSectionItem(
    id: Int,
    title: CharSequence,
    isSticky: Boolean,
) : SectionHeaderListItem(id, title, isSticky), PartitionListItem
