/*
 * Hosts the MAC filter type picker as a Hilt fragment. MacFilterTypeToPickerUi builds the choices
 * and marks the selected index. MacFilterTypeViewModel is scoped to this fragment through
 * viewModels().
 */
package networkapp.presentation.network.macfilter.picker.type.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.picker.type.mapper.MacFilterTypeToPickerUi
import networkapp.presentation.network.macfilter.picker.type.viewmodel.MacFilterTypeViewModel

@AndroidEntryPoint
internal class MacFilterTypePicker :
    Hilt_MacFilterTypePicker<MacFilterType, MacFilterType>() {
    override val pickerUiMapper = MacFilterTypeToPickerUi()
    override val pickerViewModel: MacFilterTypeViewModel by viewModels()
}
