/*
 * Binds a MyNetworksItem to a list row: the icon, the name, and a change button whose click
 * reports the row view and the item.
 */
package networkapp.presentation.more.list.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreNetworkItemBinding
import networkapp.presentation.more.list.model.MyNetworksItem

class NetworkViewHolder(containerView: View) : ItemViewHolder<MyNetworksItem>(containerView) {
    override fun bind(item: MyNetworksItem, onClick: ((View, MyNetworksItem) -> Unit)?) {
        // The binding is cached in the view's tag, so a recycled row reuses it and only the first
        // bind creates it.
        val binding = containerView.getTag(R.id.view_binding) as? MoreNetworkItemBinding
            ?: MoreNetworkItemBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            }
        binding.apply {
            networkPicture.setImageResource(item.icon)
            networkName.setText(item.name)
            // The listener is replaced on each bind so it refers to the current item. A null
            // onClick leaves the click with no effect.
            networkChangeButton.setOnClickListener { onClick?.invoke(containerView, item) }
        }
    }
}
