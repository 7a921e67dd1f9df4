/*
 * Wraps one ProfileEditUi.Icon as an item that ItemListAdapter can show and compare.
 */
package networkapp.presentation.profile.edit.profile.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

import networkapp.presentation.profile.edit.profile.model.ProfileEditUi

data class IconItem(
    val icon: ProfileEditUi.Icon,
    override val viewType: Unit = Unit
) : ItemListAdapter.Item {

    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? {
        return null
    }

    override fun <T : ItemListAdapter.Item> same(item1: T, item2: T): Boolean {
        super.same(item1, item2)
        return true
    }
}
