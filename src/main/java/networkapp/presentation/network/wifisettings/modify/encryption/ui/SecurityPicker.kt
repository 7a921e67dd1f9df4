/*
 * Fragment screen that shows a picker over Wi-Fi encryption options, joining a view model that
 * holds the starting EncryptionSettings with a mapper passed to the base picker class for building
 * its display.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisettings.modify.encryption.mapper.WifiConfigurationToSecurityPickerUi
import networkapp.presentation.network.wifisettings.modify.encryption.model.EncryptionSettings
import networkapp.presentation.network.wifisettings.modify.encryption.viewmodel.SecurityPickerViewModel

@AndroidEntryPoint
class SecurityPicker : Hilt_SecurityPicker<EncryptionSettings, WifiEncryption>() {

    /**
     * Typed as the base PickerViewModel but lazily created as a SecurityPickerViewModel scoped to
     * this fragment, so it outlives configuration changes.
     */
    override val pickerViewModel: PickerViewModel<EncryptionSettings, WifiEncryption> by viewModels<SecurityPickerViewModel>()

    /**
     * Built directly with no arguments for each fragment instance rather than injected.
     */
    override val pickerUiMapper = WifiConfigurationToSecurityPickerUi()
}
