/*
 * Hosts the static lease input type picker as a Hilt-injected screen. It gives its base class the
 * mapper that builds the two choices and the view model that holds selection state and settings.
 */
package networkapp.presentation.network.lan.dhcp.picker.type.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.lan.dhcp.picker.type.mapper.StaticLeaseInputTypePickerUiMapper
import networkapp.presentation.network.lan.dhcp.picker.type.viewmodel.StaticLeaseInputTypePickerViewModel
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseInputType

@AndroidEntryPoint
class StaticLeaseInputTypePicker : Hilt_StaticLeaseInputTypePicker<EmptyArgument, StaticLeaseInputType>() {

    /**
     * One stateless mapper per fragment instance, reused each time the picker model is rebuilt.
     */
    override val pickerUiMapper: (EmptyArgument, Set<Int>?) -> PickerUi<StaticLeaseInputType> =
        StaticLeaseInputTypePickerUiMapper()

    /**
     * The view model is created lazily and scoped to this fragment, so selection state survives
     * configuration changes.
     */
    override val pickerViewModel: PickerViewModel<EmptyArgument, StaticLeaseInputType>
        by viewModels<StaticLeaseInputTypePickerViewModel>()
}
