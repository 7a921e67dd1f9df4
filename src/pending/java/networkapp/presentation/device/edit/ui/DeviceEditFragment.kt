/*
 * Runs a screen that edits one device. It feeds the shared device list into its own edit view
 * model. When that model emits a finished device, the fragment writes it back to the shared model,
 * posts a result under the caller's key and leaves.
 */
package networkapp.presentation.device.edit.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.device.common.viewmodel.DeviceViewModel
import networkapp.presentation.device.edit.viewmodel.DeviceEditViewModel

@AndroidEntryPoint class DeviceEditFragment : BaseDeviceConfigFragment() {

    private val args: DeviceEditFragmentArgs by navArgs()

    /**
     * Scoped to the box_features navigation graph, so the device list is shared with other screens
     * in that graph. editViewModel, in contrast, lives only as long as this fragment.
     */
    private val deviceViewModel: DeviceViewModel by hiltNavGraphViewModels(R.id.box_features)

    private val editViewModel: DeviceEditViewModel by viewModels()

    override fun getFragmentLayout() = R.layout.device_edit

    override val setCurrentScreen
        get() = editViewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment { owner ->
            editViewModel.run {
                setDeviceFlow(owner, deviceViewModel.devicesFlow)
                observe(done) {
                    deviceViewModel.updateDevice(it)
                    // The shared model is updated before -1 is posted under resultKey and the
                    // screen quits.
                    setNavigationResult(args.resultKey, -1)
                    quit()
                }
            }
        }

        initializer.views {
        }
    }

    /**
     * Quitting is allowed unless canValidate holds true; a null value, before anything is emitted,
     * also allows it.
     */
    override fun canQuit(): Boolean = editViewModel.canValidate.value != true
}
