/*
 * Extends the generic picker adapter over WifiConfigurationType with one custom row kind, used for
 * help messages, while click handling is passed unchanged to the parent.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class ConfigurationTypePickerAdapter(
    onClick: ((View, PickerListItem) -> Unit)?,
    spanCount: Int,
) : PickerAdapter<WifiConfigurationType>(onClick) {

    override fun onCreateCustomViewHolder(parent: ViewGroup): ItemViewHolder<PickerListItem> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wifi_configuration_type_message_item, parent, false)
        // Custom-type items are bound by HelpViewHolder on the inflated message layout, and the
        // cast lets it stand as a holder of any PickerListItem.
        return HelpViewHolder(view) as ItemViewHolder<PickerListItem>
    }
}
