/*
 * Wi-Fi sharing network picker fragment, injectable by Hilt, whose base class is typed on
 * WifiSharingNetworks and WifiInfo and is handed a directly built UI mapper and a fragment-scoped
 * view model.
 */
package networkapp.presentation.network.wifisharing.picker.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.picker.mapper.WifiSharingConfigurationToNetworkPickerUi
import networkapp.presentation.network.wifisharing.picker.viewmodel.NetworkPickerViewModel

@AndroidEntryPoint
internal class NetworkPicker :
    Hilt_NetworkPicker<WifiSharingNetworks, WifiInfo>() {

    override val pickerUiMapper = WifiSharingConfigurationToNetworkPickerUi()
    /**
     * Scoped to this fragment, so it survives configuration changes.
     */
    override val pickerViewModel: NetworkPickerViewModel by viewModels()
}
