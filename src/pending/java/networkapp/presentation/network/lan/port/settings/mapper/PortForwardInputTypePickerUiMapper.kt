/*
 * Builds a fixed two-choice picker for how the target device of a port forward is given. It sets a
 * description and leaves the title unset.
 */
package networkapp.presentation.network.lan.port.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSelectDeviceInputType

class PortForwardInputTypePickerUiMapper(
    private val context: Context
) : Function0<PickerUi> {

    /**
     * getText keeps any styled spans in the resource, while getString would drop them. The choices
     * are written out by hand, so a new input type is not offered until it is listed here.
     */
    override fun invoke(): PickerUi = PickerUi(
        description = context.getText(R.string.port_forward_input_picker_title),
        choices = listOf(
            PickerChoiceUi(
                title = context.getString(R.string.port_forward_input_picker_device_list),
                value = PortForwardingSelectDeviceInputType.SELECT_DEVICE
            ),
            PickerChoiceUi(
                title = context.getString(R.string.port_forward_input_picker_device_mac),
                value = PortForwardingSelectDeviceInputType.ENTER_IP
            )
        ),
        closeBehavior = PickerUi.CloseBehavior.OnSelect(false)
    )
}
