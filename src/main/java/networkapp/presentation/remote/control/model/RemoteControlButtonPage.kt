/*
 * Defines the two remote button pages as list adapter items, each a singleton object tagged with
 * its own view type.
 */
package networkapp.presentation.remote.control.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

sealed interface RemoteControlButtonPage : ItemListAdapter.Item {
    object Media : RemoteControlButtonPage {
        /**
         * Returns true for any pair without inspecting them, and changePayload always returns
         * null.
         */
        override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean = true
        override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
        override val viewType: ViewType = ViewType.MEDIA
    }

    object Numpad : RemoteControlButtonPage {
        override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean = true
        override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
        override val viewType: ViewType = ViewType.NUMPAD
    }

    override val viewType: ViewType

    /**
     * NUMPAD comes first here but second in Remote.Panel, so ordinals of the two enums do not line
     * up.
     */
    enum class ViewType {
        NUMPAD,
        MEDIA
    }
}
