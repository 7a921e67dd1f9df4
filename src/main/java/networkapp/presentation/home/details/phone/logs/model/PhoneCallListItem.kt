/*
 * Models one call row in the phone log list, tagged with the CALL view type so the adapter builds
 * a call view holder for it.
 */
package networkapp.presentation.home.details.phone.logs.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi

data class PhoneCallListItem(
    val id: Long,
    val label: String,
    val eventInfo: String?,
    val image: PhoneImageUi?,
    @DrawableRes val callTypeDrawable: Int,
    val isNew: Boolean
) : PhoneListItem(PhoneListItem.ViewType.CALL) {

    /**
     * Rows match by id alone, whatever their label or image. Both arguments are cast, so a
     * non-call item here throws ClassCastException.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, item2: T): Boolean {
        return (item as PhoneCallListItem).id == (item2 as PhoneCallListItem).id
    }
}
