/*
 * Single shared instance for the picker's other-box row.
 */
package common.presentation.pairing.boxtype.model

data object OtherBoxListItem : BoxTypeSelectionListItem(BoxTypeSelectionListItem.ViewType.OTHER_BOX)
