/*
 * A data-less list item that only selects the SECTION_DIVIDER view type.
 */
package fr.evlevel.lib.ui.components.list.model

class SectionDividerListItem : AbstractListItem(AbstractListItem.ViewType.SECTION_DIVIDER)
