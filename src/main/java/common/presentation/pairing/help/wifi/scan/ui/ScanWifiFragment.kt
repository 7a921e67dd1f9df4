/*
 * Runs a camera screen that scans a Wi-Fi QR code during pairing. Scanned codes go to
 * ScanWifiViewModel, and its wifiInfo is passed to the graph-scoped PairingViewModel to connect. A
 * connected event then navigates to box discovery with the boxType argument. Torch state lives in
 * ScanWifiViewModel: the flash menu writes to it, and onTorchStateChange applies it back to the
 * camera and the menu.
 */
package common.presentation.pairing.help.wifi.scan.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.QrCodeViewHolder
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.common.ui.menu.FlashMenuProvider
import common.presentation.pairing.common.viewmodel.PairingViewModel
import common.presentation.pairing.help.wifi.scan.viewmodel.ScanWifiViewModel
import common.presentation.pairing.help.wifi.scan.viewmodel.onCodeScanned
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R

@AndroidEntryPoint
class ScanWifiFragment : Hilt_ScanWifiFragment() {

    /**
     * Scoped to the R.id.pairing navigation graph, so connection and loading state are shared with
     * the other pairing screens.
     */
    private val pairingViewModel: PairingViewModel by hiltNavGraphViewModels(R.id.pairing)
    val viewModel: ScanWifiViewModel by viewModels()
    private lateinit var viewHolder: QrCodeViewHolder
    private val flashMenuProvider by lazy {
        // Toggling only asks the view model; the camera and icon change when isTorchEnabled emits.
        FlashMenuProvider { enabled -> viewModel.setTorchEnabled(enabled) }
    }

    override val fragmentLayout: Int
        get() = R.layout.setup_scan_camera
    override val useDefaultAppBar: Boolean
        get() = false
    override val hideStatusBar = true
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, state: Bundle?) {
        init.fragment {
            observe(viewModel.wifiInfo, pairingViewModel::connectWifi)
            // Once connected to the scanned Wi-Fi, go on with box discovery
            observe(pairingViewModel.connected) {
                val boxType = navArgs<ScanWifiFragmentArgs>().value.boxType
                navigateSafe(ScanWifiFragmentDirections.actionHelpWifiScanQrCodeToBoxDiscovery(boxType))
            }
        }
        init.views { _, lifecycleOwner ->
            toolbar(R.id.scanCameraToolbar) {
                menuProvider(flashMenuProvider)
                upNavigation()
            }
            // Scan results go to the view model, and badCode lets the holder react to rejected
            // codes.
            viewHolder = QrCodeViewHolder(containerView, lifecycleOwner, viewModel::onCodeScanned, viewModel.badCode)
            // Blocks the content while the pairing view model reports loading.
            ContentLoadingInit(fragment, R.id.content).apply { blockingRequest(pairingViewModel.loading) }
            // Registered after viewHolder is assigned, because onTorchStateChange dereferences it.
            observe(viewModel.isTorchEnabled, ::onTorchStateChange)
        }
    }

    override fun quit() {
        super.quit()
        // Leaving this screen also aborts the shared pairing flow.
        pairingViewModel.onAbort()
    }

    private fun onTorchStateChange(enabled: Boolean) {
        viewHolder.binding.barcodeView.setTorch(enabled)
        flashMenuProvider.flashMenuItem?.setIcon(if (enabled) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
        // Keeps the menu provider's flag in step with the view model's torch state.
        flashMenuProvider.isFlashEnabled = enabled
    }
}
