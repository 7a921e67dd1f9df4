/*
 * Creates the device-card rows of a profile list. Every view type inflates the same card layout
 * and gets a ProfileDeviceViewHolder that shares this adapter's image handler, while click actions
 * go to the base adapter.
 */
package networkapp.presentation.profile.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.presentation.common.ui.image.TargetImageView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

class ProfileDeviceAdapter(
    val onImage: ProfileImageHandler,
    onAction: (view: View, action: Any) -> Unit
) : ItemListAdapter<ItemListAdapter.Item>(onAction) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_device_card_list_item, parent, false)
        return ProfileDeviceViewHolder(view, onImage)
    }

}
