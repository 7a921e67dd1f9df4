/*
 * Base for list rows given to ItemListAdapter: each subclass fixes its ViewType in the
 * constructor, and ViewType maps row kinds to integer ordinals and back. Fixed kinds use ordinals
 * 0 to 11, CUSTOM kinds use 12 plus their index, and valueOf turns any unmatched ordinal into a
 * CUSTOM, so ordinals round-trip.
 */
package fr.evlevel.lib.ui.components.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class AbstractListItem(final override val viewType: ViewType) :
    ItemListAdapter.Item {

    open val canNavigate = false

    /**
     * Treats every pair as the same row, whatever super.same returns; subclasses narrow this by
     * comparing a key field.
     */
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        super.same(oldItem, newItem)
        return true
    }

    /**
     * Final and always null, so no subclass can supply a change payload.
     */
    final override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null

    sealed class ViewType(open val ordinal: Int) {

        data object CENTERED_TEXT : ViewType(0)
        data object TITLE : ViewType(1)
        data object INFO : ViewType(2)
        data object INFO_PASSWORD : ViewType(3)
        data object INFO_WITH_ICON : ViewType(4)
        data object INFO_WITH_VALUE_ICON : ViewType(5)
        data object INFO_WITH_DESC : ViewType(6)
        data object SWITCH : ViewType(7)
        data object SECTION_DIVIDER : ViewType(8)
        data object SECTION_HEADER : ViewType(9)
        data object HEADER : ViewType(10)
        data object BUTTON : ViewType(11)
        /**
         * Example: CUSTOM(3) gets ordinal 15, and two CUSTOM values compare equal whenever their
         * ordinals match.
         */
        class CUSTOM(val index: Int = 0, override val ordinal: Int = 12 + index) : ViewType(ordinal) {
            override fun equals(other: Any?): Boolean =
                (other as? CUSTOM)?.ordinal?.let { ordinal == it } == true

            override fun hashCode(): Int = ordinal + 31 * index
        }

        companion object {
            /**
             * Example: valueOf(7) finds SWITCH, while valueOf(14) matches no fixed kind and yields
             * CUSTOM(2), whose ordinal is 14 again.
             */
            fun valueOf(ordinal: Int) =
                listOf(
                    CENTERED_TEXT,
                    TITLE,
                    INFO,
                    INFO_PASSWORD,
                    INFO_WITH_ICON,
                    INFO_WITH_VALUE_ICON,
                    INFO_WITH_DESC,
                    SWITCH,
                    SECTION_DIVIDER,
                    SECTION_HEADER,
                    HEADER,
                    BUTTON
                ).firstOrNull { it.ordinal == ordinal } ?: CUSTOM(ordinal - 12)
        }
    }
}
