/*
 * List adapter for the profile details screen that builds the pause row holders for the two custom
 * view types and leaves every other view type to the base adapter; item and extra-action callbacks
 * go straight to the base class.
 */
package networkapp.presentation.profile.details.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

import networkapp.presentation.profile.details.model.ProfileDetailsListItem
import networkapp.presentation.profile.details.model.ProfileDetailsPauseItem

class ProfileDetailsAdapter(onItemClicked: ((View, ProfileDetailsListItem) -> Unit)?, onOtherAction: ((View, Int, ProfileDetailsListItem) -> Unit)?) :
    AbstractListItemAdapter<ProfileDetailsListItem>(onItemClicked, onOtherAction) {

    // View type 0 is a supported pause, 1 an unsupported one
    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out CustomListItem> = when (viewType) {
        0 -> PauseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.profile_details_pause_list_item, parent, false)
        )
        1 -> UnsupportedPauseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.profile_details_pause_list_item_unsupported, parent, false)
        )
        else -> super.onCreateCustomViewHolder(parent, viewType)
    }
}
