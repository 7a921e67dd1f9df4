/*
 * Builds the device detail screen and turns the view model's route events into navigation.
 * initialize sets up the views first: the toolbar, a view holder bound to the view model, and a
 * loading/retry wrapper around the swipe-refresh layout. It then sets up the fragment side:
 * polling on the view model, route observation, and navigation-result listeners. Results from the
 * block confirmation, profile suggestion and edit screens are passed back into the view model
 * through named keys. The view model is the single state holder for every helper here.
 */
package networkapp.presentation.device.detail.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import fr.evlevel.lib.ui.components.fragment.model.BackDirections
import fr.evlevel.lib.ui.components.fragment.ui.navigateSafeWithBackstack
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel

@AndroidEntryPoint
class DeviceDetailFragment : Hilt_DeviceDetailFragment() {

    /**
     * Scoped to this fragment by viewModels(). It is internal so that DeviceDetailFragmentToolbar,
     * which gets the fragment rather than the view model, can reach it.
     */
    internal val viewModel: DeviceDetailViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.device_detail_fragment

    /**
     * False because the layout has its own toolbar, R.id.deviceDetailToolbar, which is configured
     * in initialize.
     */
    override val useDefaultAppBar: Boolean
        get() = false

    /**
     * Screen tracking is handed to the view model as a method reference, so the fragment keeps no
     * tracking logic of its own.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, lifecycleOwner ->
            toolbar(R.id.deviceDetailToolbar, DeviceDetailFragmentToolbar(this@DeviceDetailFragment))
            // The holder gets the lifecycle owner together with the view model, so whatever it
            // observes is tied to this view lifecycle.
            DeviceDetailViewHolder(containerView, lifecycleOwner, viewModel)
            contentLoading(R.id.deviceSwipeRefreshLayout) {
                // On retry, DeviceDetailFragmentReload runs setLoading and then fetchDevice on the
                // same view model whose requestStatus drives this loading state.
                request(viewModel.requestStatus, onRetry = DeviceDetailFragmentReload(viewModel))
            }
        }
        initializer.fragment {
            polling(viewModel)
            // Each route carries the IDs that the target destination needs, such as boxId,
            // deviceId, lanInterface or deviceDetails. They are passed straight into the generated
            // directions.
            observe(viewModel.route) { route ->
                when (route) {
                    is DeviceDetailViewModel.Route.Modify -> {
                        navigateSafe(
                            DeviceDetailFragmentDirections.actionDeviceDetailsToDeviceEditFragment(
                                boxId = route.boxId,
                                deviceId = route.deviceId,
                                lanInterface = route.lanInterface
                            )
                        )
                    }
                    is DeviceDetailViewModel.Route.OtherInfo -> {
                        navigateSafe(
                            DeviceDetailFragmentDirections.actionDeviceDetailsToDeviceOtherInfo(
                                boxId = route.boxId,
                                deviceId = route.deviceId
                            )
                        )
                    }
                    // Quit is a single object and is matched by equality, not by type. It leaves
                    // the screen by popping the back stack instead of navigating forward.
                    DeviceDetailViewModel.Route.Quit -> {
                        findNavController().popBackStack()
                    }
                    is DeviceDetailViewModel.Route.Block -> {
                        navigateSafe(
                            DeviceDetailFragmentDirections.actionDeviceDetailsToBlockConfirmation(
                                boxId = route.boxId,
                                deviceDetails = route.deviceDetails
                            )
                        )
                    }
                    is DeviceDetailViewModel.Route.ProfileSuggestion -> {
                        navigateSafe(
                            DeviceDetailFragmentDirections.actionDeviceDetailsToProfileSuggestion(
                                boxId = route.boxId
                            )
                        )
                    }
                    is DeviceDetailViewModel.Route.CreateProfile -> {
                        // Only this route supplies BackDirections: the global profile action with
                        // the same boxId stored under the "boxId" key.
                        navigateSafeWithBackstack(
                            DeviceDetailFragmentDirections.actionDeviceDetailsToProfileEdit(
                                boxId = route.boxId, selectedDeviceId = route.deviceId
                            ),
                            BackDirections(
                                R.id.action_global_profile,
                                bundleOf("boxId" to route.boxId)
                            )
                        )
                    }
                    is DeviceDetailViewModel.Route.Identify -> {
                        navigateSafe(
                            DeviceDetailFragmentDirections.actionDeviceDetailsToDeviceIdentification(
                                boxId = route.boxId,
                                lanInterface = route.lanInterface,
                                deviceDetails = route.deviceDetails
                            )
                        )
                    }
                }
            }
            // The listeners are bound to the R.id.deviceDetails destination. Each key string must
            // be the same one the matching screen uses when it returns its result, or that result
            // will not reach the view model handler next to it.
            with(NavigationResultInit(R.id.deviceDetails, fragment)) {
                key("x-DeviceDetailFragment-block-confirmation-result", viewModel::onBlockConfirmationResult)
                key("x-DeviceDetailFragment-profile-suggestion-result", viewModel::onProfileSuggestionResult)
                key("x-DeviceDetailFragment-edit-result", viewModel::onEditResult)
            }
        }
    }
}
