/*
 * Runs WPS pairing as a dialog: WpsViewModel holds the pairing state, and a DeviceViewModel shared
 * across the box_features navigation graph is refreshed once pairing reports success. The views
 * are bound through WpsViewHolder, and a loading container shows a message for each of the Wi-Fi,
 * MAC filter and action statuses.
 */
package networkapp.presentation.device.pairing.wps.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.device.common.viewmodel.DeviceViewModel
import networkapp.presentation.device.pairing.wps.viewmodel.WpsViewModel

@AndroidEntryPoint
class WpsDialogFragment : Hilt_WpsDialogFragment() {

    private val viewModel: WpsViewModel by viewModels()
    /**
     * Scoped to the R.id.box_features graph, so the device list reloaded here is the same instance
     * other screens in that graph use.
     */
    private val deviceViewModel: DeviceViewModel by hiltNavGraphViewModels(R.id.box_features)

    override val fragmentLayout: Int = R.layout.wps_fragment
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            observe(viewModel.success) {
                // Once paired, refresh the device list and close the dialog
                if (it) {
                    deviceViewModel.stopPolling()
                    deviceViewModel.loadDevices()
                    findNavController().popBackStack()
                }
            }
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.wps_title)
            val viewModel = viewModel
            WpsViewHolder(containerView, lifecycleOwner, viewModel)
            contentLoading(R.id.wpsContent) {
                // When the initial request fails, the loading container offers viewModel::retry.
                request(viewModel.requestStatus, contentId = R.id.wpsMainContent, onRetry = viewModel::retry)
                blockingRequest(viewModel.wifiEnablingStatus, R.string.wps_wifi_is_booting)
                blockingRequest(viewModel.macFilterDisablingStatus, R.string.wps_mac_filter_is_disabling)
                // The action status reuses the Wi-Fi booting message rather than having its own.
                blockingRequest(viewModel.actionStatus, R.string.wps_wifi_is_booting)
            }
        }
    }
}
