/*
 * Fills a profile row: name, info and icon go through the base bindViews, then the pause button,
 * device list and details button are set up. All three tap targets forward the same profile item
 * to the one onClick, so receivers tell them apart by the View they get.
 */
package networkapp.presentation.profile.list.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.ProfileListItemBinding
import networkapp.presentation.profile.list.model.ProfileDeviceListItem
import networkapp.presentation.profile.list.model.ProfileItem

class ProfileViewHolder(view: View, onImage: ProfileImageHandler) :
    BaseProfileViewHolder(view, onImage) {

    private val binding by viewBinding<ProfileListItemBinding>()

    override fun bind(item: ProfileItem, onClick: ((View, ProfileItem) -> Unit)?) {
        with(binding) {
            bindViews(item, profileListItemName, profileListItemInfo, profileListItemIcon)

            with(item.pauseButton) {
                profileListItemPauseButton.setText(text)
                profileListItemPauseButton.setIconResource(icon)
                profileListItemPauseButton.setLoading(isLoading)
                // Disabled while loading so the button can't be tapped again mid-request.
                profileListItemPauseButton.isEnabled = !isLoading
                profileListItemPauseButton.setOnClickListener { onClick?.invoke(it, item) }
            }

            // Device taps drop the device entry and report the whole profile instead.
            val onDeviceClick: (View, Any) -> Unit = { view, _ ->
                onClick?.invoke(view, item)
            }
            // A fresh adapter is built on each bind; entries that aren't ItemListAdapter.Item are
            // dropped before submitting.
            profileListItemDeviceList.adapter = ProfileDeviceAdapter(onImage, onDeviceClick).apply {
                submitList(item.deviceItems.filterIsInstance<ItemListAdapter.Item>())
            }
            // The device list is still filled even when this section is hidden.
            profileListItemDevices.visibility = if (!item.showDevices) View.GONE else View.VISIBLE

            profileListItemDetailsButton.setOnClickListener { onClick?.invoke(it, item) }
        }
    }

    companion object
}
