/*
 * Hosts the manual repeater-scan screen: it inflates setup_scan_manual, hands view binding to
 * ScanManualViewHolder with the shared SetupRepeaterViewModel, and observes that view model's
 * status stream. When a device is appended, the ordinal of its status picks a success or failure
 * destination. The keyboard is then hidden and navigation runs one second later through the view's
 * message queue.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.manual

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDevice
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus
import networkapp.presentation.home.equipment.setup.repeater.scan.common.viewmodel.SetupRepeaterViewModel

@AndroidEntryPoint
class ScanManualFragment : Hilt_ScanManualFragment() {

    override val fragmentLayout: Int
        get() = R.layout.setup_scan_manual

    private val viewModel: SetupRepeaterViewModel by viewModels()

    /**
     * Screen reporting is delegated to the view model through a bound reference to
     * setCurrentScreenManual.
     */
    override val setCurrentScreen: (screen: KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreenManual

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Each appended device is delivered once, to the fragment's own observer.
            observe(viewModel.status, ::onDeviceAppended)
        }
        views { _, lifecycleOwner ->
            ScanManualViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun onDeviceAppended(device: AppendedDevice) {
        // First status leads to the success screen, the second one to the failure screen
        val action: NavDirections? = when (device.status.ordinal) {
            0 -> ScanManualFragmentDirections.ActionManualToInstallStatusOk(device.boxId, device.id)
            1 -> ScanManualFragmentDirections.ActionManualToInstallStatusKo(device.boxId, device.id, AppendedDeviceStatus.ALREADY_ACTIVATED)
            else -> null
        }

        action?.let { directions ->
            view?.let {
                it.hideKeyboard()
                // The 1000 ms delay is posted on the view, so navigateSafe runs on the main thread
                // after the keyboard has been hidden.
                it.postDelayed(
                    { navigateSafe(directions) },
                    1000
                )
            }
        }
    }

    override fun onStop() {
        // Hidden before super.onStop so the keyboard does not stay open; requireView throws if the
        // fragment has no view at this point.
        requireView().hideKeyboard()
        super.onStop()
    }
}
