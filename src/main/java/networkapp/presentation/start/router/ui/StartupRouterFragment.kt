/*
 * Decides where the app goes at startup. On each resume it asks StartupRouterViewModel for a route
 * based on the activity intent, observes the resulting StartRoute and navigates to the matching
 * screen. For firmware, device details and device edit, it first opens the main box_features
 * destination. It then pushes the target screen through BackDestinationManager along with extra
 * directions for the screens that belong beneath it. The update screen reports back through a
 * navigation result, which either asks for a fresh route or tells the view model the update was
 * skipped.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import common.presentation.pairing.password.prompt.model.PasswordAction
import common.presentation.update.auto.model.UpdateResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.components.fragment.ui.BackDestinationManager
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.BoxFeaturesDirections
import networkapp.presentation.start.common.model.StartRoute
import networkapp.presentation.start.router.viewmodel.StartupRouterViewModel

@AndroidEntryPoint
internal class StartupRouterFragment : Hilt_StartupRouterFragment() {

    private val viewModel: StartupRouterViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.router_fragment

    override val useDefaultAppBar: Boolean
        get() = false

    override val showBottomBar: Boolean
        get() = false

    override val bottomInsetViewId = R.id.routerLoading

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Every route the view model emits is handled by onRouteRequest, which maps it to
            // exactly one navigation call or sequence.
            observe(viewModel.route) { onRouteRequest(it) }
            // Results come back under this key string on the router destination, so the update
            // screen must post its UpdateResult with the same key.
            observeNavigationResult<UpdateResult>("update-result-key", R.id.router, ::onUpdateResult)
        }
        views { _, lifecycleOwner ->
            StartupRouterViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // The route is recomputed on every resume, not only on creation, so coming back to the
        // router reevaluates where to go.
        viewModel.fetchRoute(requireActivity().intent)
        // Extras are cleared only after fetchRoute has been handed the intent, so a later resume
        // starts from an empty Bundle rather than the same launch extras.
        requireActivity().intent.replaceExtras(Bundle())
    }

    private fun onRouteRequest(route: StartRoute) {
        // The when has no else branch, so adding a StartRoute subtype requires adding a branch
        // here.
        when (route) {
            is StartRoute.BoxRoute.Ready.Home -> navigateSafe(
                StartupRouterFragmentDirections.actionRouterToMain(route.boxId)
            )
            is StartRoute.BoxList -> navigateSafe(ActionOnlyNavDirections(R.id.action_router_to_boxList))
            // Pairing is matched by equality rather than with is, unlike the other branches, so it
            // is a single object.
            StartRoute.Pairing -> navigateSafe(ActionOnlyNavDirections(R.id.actionRouterToFirstLaunch))
            is StartRoute.BoxRoute.Timeout -> navigateSafe(StartupRouterFragmentDirections.actionRouterToTimeout(route.boxId))
            is StartRoute.BoxRoute.Wake -> navigateSafe(StartupRouterFragmentDirections.actionRouterToWakeBox(route.box))
            is StartRoute.BoxRoute.Permission -> navigateSafe(StartupRouterFragmentDirections.actionRouterToPassword(route.boxId, PasswordAction.Login))
            is StartRoute.BoxRoute.Update -> navigateSafe(StartupRouterFragmentDirections.actionRouterToUpdate(route.box))
            is StartRoute.BoxRoute.Ready.FirmwareUpdate -> {
                // As for the details: box_features first (the firmware page, server details and home are in it).
                findNavController().navigateSafe(StartupRouterFragmentDirections.actionRouterToMain(route.boxId))
                // The first direction is the screen to show, and the remaining ones are the
                // destinations to place below it, here home and server details.
                BackDestinationManager.navigateSafeWithBackstack(
                    this,
                    StartupRouterFragmentDirections.actionRouterToFirmware(route.boxId, ""),
                    BoxFeaturesDirections.actionGlobalHome(route.boxId, null),
                    BoxFeaturesDirections.actionGlobalServerDetail(route.boxId),
                )
            }
            is StartRoute.BoxRoute.Ready.DeviceDetails -> {
                // The details' other info and editor share the device view model of box_features, which must be on the back stack below them.
                findNavController().navigateSafe(StartupRouterFragmentDirections.actionRouterToMain(route.boxId))
                // Home and the device list are passed so that the device view model's owner sits
                // below the details screen.
                BackDestinationManager.navigateSafeWithBackstack(
                    this,
                    StartupRouterFragmentDirections.actionRouterToDeviceDetails(route.boxId, route.deviceId, route.lanInterface),
                    BoxFeaturesDirections.actionGlobalHome(route.boxId, null),
                    BoxFeaturesDirections.actionGlobalDevice(route.boxId),
                )
            }
            is StartRoute.BoxRoute.Ready.DeviceEdit -> {
                // As for the details: box_features first.
                findNavController().navigateSafe(StartupRouterFragmentDirections.actionRouterToMain(route.boxId))
                // Compared with the details route, this adds the device detail direction, so the
                // details screen is also placed beneath the editor.
                BackDestinationManager.navigateSafeWithBackstack(
                    this,
                    StartupRouterFragmentDirections.actionRouterToDeviceEdit(route.boxId, route.deviceId, route.lanInterface),
                    BoxFeaturesDirections.actionGlobalHome(route.boxId, null),
                    BoxFeaturesDirections.actionGlobalDevice(route.boxId),
                    BoxFeaturesDirections.actionGlobalDeviceDetail(route.boxId, route.deviceId, route.lanInterface),
                )
            }
        }
    }

    private fun onUpdateResult(result: UpdateResult) {
        when (result) {
            // A successful update triggers a fresh route with a null intent, so launch extras are
            // not considered again; any other result counts as skipped.
            UpdateResult.SUCCESS -> viewModel.fetchRoute(null)
            else -> viewModel.onUpdateSkipped()
        }
    }
}
