/*
 * Renders one other-name row by writing the item's name into the row's name text view.
 */
package networkapp.presentation.device.identify.info.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.DeviceNameItemBinding
import networkapp.presentation.device.identify.info.model.DeviceIdentificationUi

class NameViewHolder(view: View) : ItemViewHolder<DeviceIdentificationUi.OtherNameItem>(view) {

    private val binding by viewBinding<DeviceNameItemBinding>()

    /**
     * This can run again on the same holder for a different item, so it overwrites the name every
     * time.
     */
    override fun bind(
        item: DeviceIdentificationUi.OtherNameItem,
        onClick: ((View, DeviceIdentificationUi.OtherNameItem) -> Unit)?
    ) {
        binding.name.text = item.name
    }
}
