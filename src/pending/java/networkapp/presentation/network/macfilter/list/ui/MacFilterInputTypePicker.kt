/*
 * Fragment picker where the user chooses how a MAC filter entry will be entered; it then opens the
 * matching input screen. On validation it passes the chosen MacFilterInputType to a view model
 * shared across the mac_filter navigation graph. It does not navigate directly: it observes the
 * view model's inputRoute and turns each route into a navigation that carries the box id from its
 * own args and the filter type from the route.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.os.Bundle
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.common.viewmodel.MacFilterViewModel
import networkapp.presentation.network.macfilter.list.model.MacFilterInputType

@AndroidEntryPoint
class MacFilterInputTypePicker : Hilt_MacFilterInputTypePicker() {
    private val args: MacFilterInputTypePickerArgs by navArgs()
    /**
     * Scoping the view model to the mac_filter graph lets this picker and the destination screens
     * share one instance.
     */
    private val macFilterViewModel by hiltNavGraphViewModels<MacFilterViewModel>(R.id.mac_filter)

    override fun onValidate(items: List<PickerChoiceItem>) {
        // Only the first selected item counts; an empty selection does nothing.
        items.firstOrNull()?.let {
            // Throws ClassCastException if the choice value is not a MacFilterInputType.
            macFilterViewModel.onInputTypeSelected(it.choice.value as MacFilterInputType)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Tied to the view lifecycle so the observer goes away with the view; it is registered
        // again each time the view state is restored.
        macFilterViewModel.inputRoute.observe(viewLifecycleOwner) {
            when (it) {
                is MacFilterViewModel.InputRoute.DEVICE_LIST -> navigateSafe(
                    MacFilterInputTypePickerDirections.ActionMacFilterInputTypePickerToMacFilterDeviceList(boxId = args.boxId, macFilterType = it.filterType),
                )
                is MacFilterViewModel.InputRoute.MAC_ADDRESS -> navigateSafe(
                    MacFilterInputTypePickerDirections.ActionMacFilterInputTypePickerToMacFilterManual(boxId = args.boxId, macFilterType = it.filterType),
                )
            }
        }
    }
}
