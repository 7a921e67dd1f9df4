/*
 * Runs the WPS dialog, binding its layout to WpsViewModel state. Loading, error and blocking
 * holders all cover the same main content, each driven by its own status stream. When the view
 * model reports success, the dialog refreshes the device list shared through the navigation graph,
 * then closes itself.
 */
package networkapp.presentation.device.wps.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import common.presentation.common.ui.BlockingActionLoadingViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.ui.BaseAppBarDialogFragment
import fr.evlevel.network.R
import networkapp.presentation.device.common.viewmodel.DeviceViewModel
import networkapp.presentation.device.wps.viewmodel.WpsViewModel
import kotlin.reflect.KClass

/**
 * Wi-Fi Protected Setup (WPS) dialog management.
 */

@AndroidEntryPoint
class WpsDialogFragment : BaseAppBarDialogFragment() {
    override val fragmentLayout: Int
        get() = R.layout.wps_fragment
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun init(savedInstanceState: Bundle?) {
        initializeToolbar(getString(R.string.wps_title), null)
        // Reads the lazily created view model once and passes the same instance to every holder
        // below.
        val viewModel = viewModel
        WpsViewHolder(containerView, viewLifecycleOwner, viewModel)
        ContentLoadingViewHolder(
            requireView(),
            R.id.wpsContent,
            viewLifecycleOwner,
            viewModel.requestStatus,
            R.id.wpsMainContent,
            onErrorClick = viewModel::retry
        )
        // Two blocking holders, one for Wi-Fi enabling and one for MAC filter disabling, each show
        // their own message over wpsMainContent.
        BlockingActionLoadingViewHolder(
            requireView(),
            viewLifecycleOwner,
            viewModel.wifiEnablingStatus,
            R.string.wps_wifi_is_booting,
            mainContentId = R.id.wpsMainContent
        )
        BlockingActionLoadingViewHolder(
            requireView(),
            viewLifecycleOwner,
            viewModel.macFilterDisablingStatus,
            R.string.wps_mac_filter_is_disabling,
            mainContentId = R.id.wpsMainContent
        )
        // Only a true value acts; false leaves the dialog open.
        viewModel.success.observe(viewLifecycleOwner) { wpsSuccess ->
            if (wpsSuccess) {
                // Refresh the device list shared through the nav graph before leaving
                with(deviceViewModel) {
                    stopPolling()
                    fetchDevices()
                }
                // Runs after the refresh is requested, so the previous screen reads the updated
                // shared list.
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Fragment-scoped, so it lives and dies with this dialog.
     */
    private val viewModel by viewModels<WpsViewModel>()

    /**
     * Scoped to the box_features graph, so it is the same instance other screens in that graph
     * observe.
     */
    private val deviceViewModel by hiltNavGraphViewModels<DeviceViewModel>(R.id.box_features)
}
