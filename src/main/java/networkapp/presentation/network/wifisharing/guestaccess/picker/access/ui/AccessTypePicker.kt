/*
 * Provides a Hilt entry point fragment for picking a guest access type. Its generated base class
 * receives a mapper that builds the picker from the current type and optional selected indexes,
 * plus this fragment's view model.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.access.ui

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.AccessType
import networkapp.presentation.network.wifisharing.guestaccess.picker.access.mapper.WifiGuestAccessEditAccessTypeToPickerUi
import networkapp.presentation.network.wifisharing.guestaccess.picker.access.viewmodel.AccessTypePickerViewModel

@AndroidEntryPoint
class AccessTypePicker : Hilt_AccessTypePicker<AccessType, AccessType>() {

    override val pickerUiMapper: (AccessType, Set<Int>?) -> PickerUi<AccessType> = WifiGuestAccessEditAccessTypeToPickerUi()
    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment,
     * so it outlives configuration changes.
     */
    override val pickerViewModel: AccessTypePickerViewModel by viewModels()
}
