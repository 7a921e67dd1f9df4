/*
 * Holds the display data for one profile row, including its device rows, and passes 0 to its
 * parent when supported or 1 otherwise.
 */
package networkapp.presentation.profile.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import networkapp.presentation.profile.common.model.ProfilePauseButtonUi
import networkapp.presentation.profile.common.model.ProfileStateLabelUi

/**
 * UI model wrapper
 */
data class ProfileItem(
    val id: Long,
    val name: String,
    val stateLabel: ProfileStateLabelUi,
    val icon: String,
    val color: Int,
    val pauseButton: ProfilePauseButtonUi,
    val isSupported: Boolean,
    val showDevices: Boolean,
    val deviceItems: ArrayList<*>
) : CustomListItem(if (isSupported) 0 else 1), ProfileListItem {

    /**
     * Rows match by profile id; both arguments are cast to ProfileItem, so other item types throw.
     */
    override fun <T : ItemListAdapter.Item> same(first: T, second: T): Boolean {
        return (first as ProfileItem).id == (second as ProfileItem).id
    }
}
