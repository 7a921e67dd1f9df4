/*
 * Hilt-injected picker fragment for choosing a network to reconnect to. It takes a WifiInfoList as
 * input and yields one WifiInfo. The base class gets its UI mapper and its view model from the two
 * overridden properties.
 */
package networkapp.presentation.network.wifisettings.picker.network.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.picker.network.mapper.WifiInfoListToSelectNetworkPickerUi
import networkapp.presentation.network.wifisettings.picker.network.model.WifiInfoList
import networkapp.presentation.network.wifisettings.picker.network.viewmodel.ReconnectionNetworkPickerViewModel

/**
 * A picker of [WifiInfo] used to select a network to reconnect to
 */
@AndroidEntryPoint
class ReconnectionNetworkPicker : Hilt_ReconnectionNetworkPicker<WifiInfoList, WifiInfo>() {
    /**
     * A mapper instance is created for each fragment instance.
     */
    override val pickerUiMapper: (WifiInfoList, Set<Int>?) -> PickerUi<WifiInfo> =
        WifiInfoListToSelectNetworkPickerUi()
    /**
     * The viewModels delegate creates the view model lazily, scopes it to this fragment, and
     * exposes it through the generic PickerViewModel type the base class expects.
     */
    override val pickerViewModel: PickerViewModel<WifiInfoList, WifiInfo> by viewModels<ReconnectionNetworkPickerViewModel>()
}
