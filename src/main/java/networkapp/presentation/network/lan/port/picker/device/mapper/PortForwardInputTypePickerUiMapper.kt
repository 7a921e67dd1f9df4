/*
 * Builds the fixed picker model for choosing how a port-forwarding device is given: a title and
 * two choices, SELECT_DEVICE at index 0 and ENTER_IP at index 1, each labelled by a string
 * resource. The argument carries nothing and is ignored, so only the incoming selection set
 * changes the result.
 */
package networkapp.presentation.network.lan.port.picker.device.mapper

import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSelectDeviceInputType

/**
 * Mapper to give the device input type picker its UI depending on its [EmptyArgument] and set of selected indexes.
 */
internal class PortForwardInputTypePickerUiMapper :
    (EmptyArgument, Set<Int>?) -> PickerUi<PortForwardingSelectDeviceInputType> {
    /**
     * Returns a new model on each call, and the order of the choices list is what the selection
     * indexes point into.
     */
    override fun invoke(
        argument: EmptyArgument,
        selections: Set<Int>?
    ): PickerUi<PortForwardingSelectDeviceInputType> {
        // selectedIndexes keeps at most one index, the first in the set's iteration order: null or
        // empty selections give an empty set, and {1} marks ENTER_IP.
        return PickerUi(
            title = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.port_forward_input_picker_title),
                emptyList(),
                true
            ),
            choices = listOf(
                PickerChoiceUi(
                    ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.port_forward_input_picker_device_list),
                        emptyList(),
                        false
                    ),
                    PortForwardingSelectDeviceInputType.SELECT_DEVICE
                ),
                PickerChoiceUi(
                    ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.port_forward_input_picker_device_mac),
                        emptyList(),
                        false
                    ),
                    PortForwardingSelectDeviceInputType.ENTER_IP
                ),
            ),
            selectedIndexes = setOfNotNull(selections?.firstOrNull())
        )
    }
}
