/*
 * Fragment that binds the generic picker screen to the Wi-Fi network list, with
 * WifiConfigurationToNetworkPickerUi as its mapper and NetworkPickerViewModel as its state holder.
 */
package networkapp.presentation.network.wifisettings.modify.picker.network.ui

import androidx.fragment.app.viewModels
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.modify.picker.network.mapper.WifiConfigurationToNetworkPickerUi
import networkapp.presentation.network.wifisettings.modify.picker.network.viewmodel.NetworkPickerViewModel
import networkapp.presentation.network.wifisettings.picker.network.model.WifiInfoList

class NetworkPicker : Hilt_NetworkPicker<WifiInfoList, WifiInfo>() {

    override val pickerUiMapper = WifiConfigurationToNetworkPickerUi()
    private val networkPickerViewModel by viewModels<NetworkPickerViewModel>()
    /**
     * The generic picker reads its view model through this property, which resolves to the
     * fragment-scoped NetworkPickerViewModel created lazily by viewModels on first access.
     */
    override val pickerViewModel: PickerViewModel<WifiInfoList, WifiInfo>
        get() = networkPickerViewModel
}
