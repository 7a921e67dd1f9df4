/*
 * Hosts the device sort picker, pairing the sort picker mapper with a picker view model scoped to
 * this fragment.
 */
package networkapp.presentation.device.sort.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.device.common.model.DeviceSortType
import networkapp.presentation.device.sort.mapper.DeviceSortTypeToPickerUiMapper
import networkapp.presentation.device.sort.viewmodel.DeviceSortPickerViewModel

@AndroidEntryPoint
class DeviceSortPickerFragment : Hilt_DeviceSortPickerFragment<DeviceSortType, DeviceSortType>() {

    override val pickerUiMapper = DeviceSortTypeToPickerUiMapper()

    /**
     * The property is typed as the generic PickerViewModel, but the instance is always a
     * DeviceSortPickerViewModel, which the cast in onStart depends on.
     */
    override val pickerViewModel: PickerViewModel<DeviceSortType, DeviceSortType> by viewModels<DeviceSortPickerViewModel>()

    /**
     * setCurrentScreen runs after super.onStart on every start, including when the fragment
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        (pickerViewModel as DeviceSortPickerViewModel).setCurrentScreen()
    }
}
