/*
 * Builds a fixed picker that offers two ways to add a static lease: choosing a device from the
 * list, or entering a MAC address.
 */
package networkapp.presentation.network.lan.dhcp.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseInputType

class StaticLeaseInputTypePickerUiMapper(
    private val context: Context
) : Function0<PickerUi> {

    /**
     * The choices are written out by hand rather than taken from StaticLeaseInputType.values(). A
     * new input type is therefore not offered until it is added here. The order in this list is
     * the order the picker shows.
     */
    override fun invoke(): PickerUi = PickerUi(
        title = context.getString(R.string.dhcp_static_lease_input_picker_title),
        choices = listOf(
            PickerChoiceUi(
                title = context.getString(R.string.dhcp_static_lease_input_picker_device_list),
                value = StaticLeaseInputType.SELECT_DEVICE
            ),
            PickerChoiceUi(
                title = context.getString(R.string.dhcp_static_lease_input_picker_mac),
                value = StaticLeaseInputType.ENTER_MAC
            )
        ),
        closeBehavior = PickerUi.CloseBehavior.OnSelect(false)
    )
}
