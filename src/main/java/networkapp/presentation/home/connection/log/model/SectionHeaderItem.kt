/*
 * Header row for a connection log section, with value equality over its title and top padding.
 */
package networkapp.presentation.home.connection.log.model

import androidx.annotation.DimenRes
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.core.model.ParametricStringUi

/**
 * Section header item
 *
 * @property topPaddingRes Top padding dimension resource id.
 * @property title
 */
class SectionHeaderItem(
    @DimenRes val topPaddingRes: Int,
    val title: ParametricStringUi
) : CustomListItem(0) {

    /**
     * Compares title first and then topPaddingRes, so two headers match only when both fields
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionHeaderItem) return false
        if (title != other.title) return false
        return topPaddingRes == other.topPaddingRes
    }

    /**
     * Hashes the same two fields that equals compares, so equal headers hash alike; for example, a
     * title hash of 2 and a padding of 5 give 67.
     */
    override fun hashCode(): Int = title.hashCode() * 31 + topPaddingRes.hashCode()

    override fun toString(): String = "SectionHeaderItem(title=$title, topPaddingRes=$topPaddingRes)"
}
