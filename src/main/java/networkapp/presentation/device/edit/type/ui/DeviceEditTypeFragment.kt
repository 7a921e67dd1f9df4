/*
 * Backs the screen where the user picks a device type, driven entirely by the view model's state.
 * DeviceEditTypeViewHolder binds the list, and ContentLoadingInit shows loading or a retry for the
 * request. When the view model emits a done route, a selected type is handed back to the caller
 * under the key from the navigation arguments, and the screen then closes.
 */
package networkapp.presentation.device.edit.type.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.device.edit.type.viewmodel.DeviceEditTypeViewModel
import networkapp.presentation.device.edit.type.viewmodel.DeviceEditTypeViewModel.Route

@AndroidEntryPoint
class DeviceEditTypeFragment : Hilt_DeviceEditTypeFragment() {

    val editViewModel: DeviceEditTypeViewModel by viewModels()
    private val args by navArgs<DeviceEditTypeFragmentArgs>()

    override val fragmentLayout: Int = R.layout.device_edit_type
    /**
     * Screen tracking is delegated to the view model, so the fragment keeps no tracking state of
     * its own.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = editViewModel::setCurrentScreen

    override fun Initializer.initialize(bundle: Bundle?) {
        fragment {
            // Every emission of done ends the screen, whichever route it carries.
            observe(editViewModel.done, ::onDone)
        }
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.device_edit_type_title)
            DeviceEditTypeViewHolder(containerView, editViewModel, lifecycleOwner)
            ContentLoadingInit(fragment, R.id.deviceTypeList).apply {
                // A failed request calls retry on the view model, which re-runs the load without
                // rebuilding the fragment.
                request(editViewModel.requestStatus, onRetry = editViewModel::retry)
            }
        }
    }

    private fun onDone(route: Route) {
        when (route) {
            Route.Quit -> {
                // Do nothing
            }

            is Route.Selected -> {
                // The caller must listen on this same resultKey, or the chosen type is never read.
                setNavigationResult(args.resultKey, route.type)
            }
        }
        // Runs after both branches, so Quit closes the screen without sending any result.
        quit()
    }
}
