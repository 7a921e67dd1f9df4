package networkapp.presentation.network.lan.port.device.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice
import networkapp.presentation.network.lan.port.device.viewmodel.PortForwardingDeviceSelectionViewModel

@AndroidEntryPoint
class PortForwardingDeviceSelectionFragment : Hilt_PortForwardingDeviceSelectionFragment() {

    override val fragmentLayout: Int = R.layout.device_selection_list_fragment

    private val viewModel: PortForwardingDeviceSelectionViewModel by viewModels()

    private val args: PortForwardingDeviceSelectionFragmentArgs by navArgs()

    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Observed from onCreate with the fragment as owner (no view exists yet); each
            // selection emitted closes the dialog.
            viewModel.selectedDevice.observe(::onDeviceSelected)
        }
        initializer.views { _, owner ->
            // Shares the view's lifecycle owner, so the holder's observers stop along with the
            // view.
            PortForwardingDeviceSelectionViewHolder(containerView, owner, viewModel)
        }
    }

    // Hands the picked device back to the caller under the requested key and closes the dialog.
    private fun onDeviceSelected(device: PortForwardingDevice) {
        // Stored before dismiss() while this fragment is still attached.
        setNavigationResult(args.resultKey, device)
        dismiss()
    }
}
