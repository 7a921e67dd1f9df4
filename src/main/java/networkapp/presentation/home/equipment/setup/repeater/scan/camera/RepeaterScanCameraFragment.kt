/*
 * Scans QR codes with the camera and passes each decoded code to the shared repeater setup view
 * model as a device added by scan rather than by hand. The fragment watches two view model
 * streams: the appended-device status, which decides where to navigate, and the torch flag, which
 * is applied to the barcode view and the toolbar flash item. A flash toggle in the toolbar only
 * calls the view model, so the torch changes only when the flag comes back through the observer.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.camera

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.QrCodeViewHolder
import common.presentation.common.ui.menu.FlashMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDevice
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus
import networkapp.presentation.home.equipment.setup.repeater.scan.common.viewmodel.SetupRepeaterViewModel

@AndroidEntryPoint
class RepeaterScanCameraFragment : Hilt_RepeaterScanCameraFragment() {

    override val fragmentLayout: Int
        get() = R.layout.setup_scan_camera
    override val useDefaultAppBar: Boolean
        get() = false

    private val args by navArgs<RepeaterScanCameraFragmentArgs>()
    private val viewModel by viewModels<SetupRepeaterViewModel>()

    private lateinit var viewHolder: QrCodeViewHolder
    private lateinit var flashMenuProvider: FlashMenuProvider

    override val hideStatusBar = true
    override val setCurrentScreen
        get() = viewModel::setCurrentScreenCamera

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Both observers use the fragment itself as lifecycle owner, so they stay registered
            // for the fragment's life rather than its view's.
            viewModel.status.observe(this@RepeaterScanCameraFragment, ::onDeviceAppended)
            viewModel.isTorchEnabled.observe(this@RepeaterScanCameraFragment, ::onTorchEnabled)
        }

        views { _, lifecycleOwner ->
            toolbar(R.id.scanCameraToolbar) {
                // onTorchEnabled reads this provider and viewHolder, so both must be assigned here
                // before a torch value is delivered; a lateinit read before assignment throws.
                flashMenuProvider = FlashMenuProvider(viewModel::setTorchEnabled)
                menuProvider(flashMenuProvider)
                upNavigation()
            }
            viewHolder = QrCodeViewHolder(
                containerView,
                lifecycleOwner,
                { code -> viewModel.addDevice(code, manual = false) },
                null
            )
        }
    }

    private fun onDeviceAppended(device: AppendedDevice) {
        val status = device.status
        // SUCCESS opens the OK screen with the box and device ids, ALREADY_ACTIVATED opens the KO
        // screen, which also receives the status, and any other status gives null, leaving the
        // user on the scanner.
        val directions = when (status) {
            AppendedDeviceStatus.SUCCESS -> RepeaterScanCameraFragmentDirections.ActionScanRepeaterToInstallStatusOk(args.boxId, device.id)
            AppendedDeviceStatus.ALREADY_ACTIVATED -> RepeaterScanCameraFragmentDirections.ActionScanRepeaterToInstallStatusKo(args.boxId, device.id, status)
            else -> null
        }
        if (directions != null) {
            navigateSafe(directions)
        }
    }

    private fun onTorchEnabled(enabled: Boolean) {
        viewHolder.binding.barcodeView.setTorch(enabled)
        with(flashMenuProvider) {
            // When the menu item is null, only the flag is stored and the icon is left unchanged.
            flashMenuItem?.setIcon(if (enabled) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
            isFlashEnabled = enabled
        }
    }

}
