/*
 * Hosts the screen for picking devices for a MAC filter, connecting the view model to a view
 * holder, loading indicators and navigation. The load status drives a loading state with a retry
 * option. The action status blocks the screen while an update runs. Once the update completes, the
 * screen navigates back.
 */
package networkapp.presentation.network.macfilter.device.select.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.macfilter.device.select.viewmodel.MacFilterDeviceSelectViewModel

@AndroidEntryPoint
class MacFilterDeviceSelectFragment : Hilt_MacFilterDeviceSelectFragment() {

    private val args by navArgs<MacFilterDeviceSelectFragmentArgs>()

    override val fragmentLayout: Int
        get() = R.layout.device_selection_list_validation_fragment

    private val viewModel: MacFilterDeviceSelectViewModel by viewModels()

    override val setCurrentScreen: ((KClass<*>) -> Unit)
        get() = viewModel::setCurrentScreen

    override fun canQuit(): Boolean {
        // Quitting is allowed unless canValidate holds exactly true, so a null or false value
        // means there is nothing to lose.
        return viewModel.canValidate.value != true
    }

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        // Each updateDone emission reports back under the caller's refresh key, so the filtered-device list
        // reloads, then pops this screen off the back stack.
        fragment { _ ->
            observe(viewModel.updateDone) {
                // The value -1 goes out under the caller's key before navigateUp leaves this
                // screen.
                setNavigationResult(args.refreshKey, -1)
                findNavController().navigateUp()
            }
        }

        views { _, lifecycleOwner ->
            toolbar()

            MacFilterDeviceSelectViewHolder(
                containerView,
                stickyButton,
                lifecycleOwner,
                viewModel
            )

            contentLoading {
                // When the load request fails, onRetry runs loadData again.
                request(
                    status = viewModel.requestStatus,
                    onRetry = viewModel::loadData
                )
                blockingRequest(viewModel.actionStatus)
            }

            // Each new device list rebuilds the options menu so its items match the latest data.
            observe(viewModel.macFilterDevices) { requireActivity().invalidateOptionsMenu() }
        }
    }
}
