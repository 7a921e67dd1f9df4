/*
 * One function object serves two screens, and the constructor used picks which. One form passes
 * the shutdown status on to the processing-screen report. The other counts the selected devices
 * and rewrites the toolbar title.
 */
package networkapp.presentation.start.shutdown.main.ui

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.device.select.model.MacFilterDevices
import networkapp.presentation.network.macfilter.device.select.ui.MacFilterDeviceSelectFragment
import networkapp.presentation.start.shutdown.main.model.ServerShutdownStatus
import networkapp.presentation.start.shutdown.main.viewmodel.ServerShutdownViewModel

// Shared callback: kind 0 reacts to the shutdown status, any other kind refreshes the device selection toolbar.
class ShutdownStatusOrDeviceSelectionObserver private constructor(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit {

    constructor(macFilterDeviceSelectFragment: MacFilterDeviceSelectFragment) : this(1, macFilterDeviceSelectFragment)

    /**
     * This constructor stores only the view model as target, so kind 0 never touches the fragment.
     */
    constructor(
        serverShutdownViewModel: ServerShutdownViewModel,
        serverShutdownFragment: ServerShutdownFragment
    ) : this(0, serverShutdownViewModel)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a non-null ServerShutdownStatus, or the cast throws.
                val serverShutdownStatus = value as ServerShutdownStatus
                if (serverShutdownStatus.status == ServerShutdownStatus.Status.SHUTTING_DOWN) {
                    (target as ServerShutdownViewModel).setProcessingScreen(ServerShutdownFragment::class)
                }
            }
            else -> {
                val macFilterDevices = value as MacFilterDevices
                // Only entries mapped to true are counted: three devices with two selected give 2,
                // which fills the device_selection_toolbar string.
                val selectedCount = macFilterDevices.selectionMap.count { it.value }
                val parametricStringUi = ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.device_selection_toolbar),
                    listOf(selectedCount),
                    false
                )
                val macFilterDeviceSelectFragment = target as MacFilterDeviceSelectFragment
                // The formatted text needs the fragment's context, and requireContext throws if
                // the fragment is not attached.
                macFilterDeviceSelectFragment.resetToolbar(
                    parametricStringUi.toString(macFilterDeviceSelectFragment.requireContext()).toString()
                )
            }
        }
    }
}
