/*
 * Hands the SavedStateHandle to the base PickerViewModel and exposes the EncryptionSettings the
 * picker starts from, read as a screen argument.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.viewmodel

import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisettings.modify.encryption.model.EncryptionSettings

class SecurityPickerViewModel(override val savedStateHandle: SavedStateHandle) :
    PickerViewModel<EncryptionSettings, WifiEncryption>(savedStateHandle) {

    /**
     * The annotation binds this argument to the "encryption" name, so the calling screen must pass
     * an EncryptionSettings under it.
     */
    @ViewModelArgument("encryption")
    override val initialArgument by argument<EncryptionSettings>()
}
