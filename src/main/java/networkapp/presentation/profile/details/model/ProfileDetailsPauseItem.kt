package networkapp.presentation.profile.details.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem

/**
 * ItemIndex is passed on as the list index.
 */
data class ProfileDetailsPauseItem(
    val id: Long,
    val pause: ProfileDetailsPauseUi,
    private val itemIndex: Int
) : CustomListItem(
    index = itemIndex,
), ProfileDetailsListItem {

    // Two pause items stand for the same entry when their ids match
    override fun <T : ItemListAdapter.Item> same(item: T, otherItem: T): Boolean =
        (item as ProfileDetailsPauseItem).id == (otherItem as ProfileDetailsPauseItem).id
}
