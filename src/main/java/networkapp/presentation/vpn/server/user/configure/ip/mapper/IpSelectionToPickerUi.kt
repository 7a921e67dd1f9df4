/*
 * Builds the IP picker's model: fixed title and description resources, one choice per IP string,
 * and one preselected entry.
 */
package networkapp.presentation.vpn.server.user.configure.ip.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelection
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelectionResult

class IpSelectionToPickerUi : Function2<IpSelection, Set<Int>?, PickerUi<IpSelectionResult>> {
    override fun invoke(ipSelection: IpSelection, set: Set<Int>?) = PickerUi(
        title = ParametricStringUi(ParametricStringUi.StringResource(R.string.vpn_server_ip_select_title), emptyList(), false),
        message = ParametricStringUi(ParametricStringUi.StringResource(R.string.vpn_server_ip_select_desc), emptyList(), false),
        choices = ipSelection.ipList.mapIndexed { index, s ->
            PickerChoiceUi(
                ParametricStringUi(ParametricStringUi.RawString(s), emptyList(), false),
                IpSelectionResult(index)
            )
        },
        selectedIndexes = setOf(set?.firstOrNull() ?: ipSelection.selectedIndex)
    )
}
