/*
 * Builds the rows of the profile list with two custom row kinds. Index 0 gives a ProfileViewHolder
 * on the standard layout and index 1 gives an UnsupportedProfileViewHolder on its own layout, and
 * both share the image handler.
 */
package networkapp.presentation.profile.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.presentation.common.ui.image.TargetImageView
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import networkapp.presentation.profile.list.model.ProfileListItem

class ProfileListAdapter(
    onAction: (view: View?, action: Any) -> Unit,
    val onImage: ProfileImageHandler
) :
    AbstractListItemAdapter<ProfileListItem>(
        { view: View, item: ProfileListItem -> onAction(view, item) }, null
    ) {

    override fun onCreateCustomViewHolder(parent: ViewGroup, index: Int): ItemViewHolder<out CustomListItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (index) {
            0 -> ProfileViewHolder(
                inflater.inflate(
                    R.layout.profile_list_item, parent, false
                ), onImage
            )

            1 -> UnsupportedProfileViewHolder(
                inflater.inflate(R.layout.profile_list_item_unsupported, parent, false), onImage
            )

            else -> throw IllegalArgumentException("Custom index out of bounds : $index")
        }
    }

}
