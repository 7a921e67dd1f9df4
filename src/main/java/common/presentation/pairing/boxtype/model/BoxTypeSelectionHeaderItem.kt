/*
 * Header row of the box type picker, holding a fixed string resource. Equality and hash use only
 * that resource id, so any two headers compare equal.
 */
package common.presentation.pairing.boxtype.model

import androidx.annotation.StringRes
import fr.evlevel.network.R

class BoxTypeSelectionHeaderItem : BoxTypeSelectionListItem(BoxTypeSelectionListItem.ViewType.HEADER) {
    @StringRes val text = R.string.pairing_box_type_selection_header

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxTypeSelectionHeaderItem) return false
        return text == other.text
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "BoxTypeSelectionHeaderItem(text=$text)"
}
