/*
 * Builds the display model for a picker that offers two ways to enter a DHCP static lease: choose
 * a device from a list or type a MAC address. The mapper is a function object that takes the
 * picker argument and the selected indexes, and returns fixed titles, the choices and the
 * selection to highlight.
 */
package networkapp.presentation.network.lan.dhcp.picker.type.mapper

import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseInputType

/**
 * Ignores the EmptyArgument, so the result depends only on the selected indexes.
 */
class StaticLeaseInputTypePickerUiMapper : (EmptyArgument, Set<Int>?) -> PickerUi<StaticLeaseInputType> {

    override fun invoke(
        argument: EmptyArgument,
        choice: Set<Int>?,
    ): PickerUi<StaticLeaseInputType> {
        // List order sets the indexes: 0 is SELECT_DEVICE and 1 is ENTER_MAC. Only the first
        // element the set yields is kept, so a null or empty set selects nothing and {1}
        // highlights ENTER_MAC.
        return PickerUi(
            title = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.dhcp_static_lease_input_picker_title),
                emptyList(),
                false,
            ),
            choices = listOf(
                PickerChoiceUi(
                    value = StaticLeaseInputType.SELECT_DEVICE,
                    title = ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.dhcp_static_lease_input_picker_device_list),
                        emptyList(),
                        false,
                    ),
                ),
                PickerChoiceUi(
                    value = StaticLeaseInputType.ENTER_MAC,
                    title = ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.dhcp_static_lease_input_picker_mac),
                        emptyList(),
                        false,
                    ),
                ),
            ),
            selectedIndexes = setOfNotNull(choice?.firstOrNull()),
        )
    }
}
