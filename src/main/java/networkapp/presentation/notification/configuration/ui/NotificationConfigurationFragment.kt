/*
 * Drives the notification settings screen by turning viewmodel events into Android actions: it
 * observes a permission-request signal, a stream of routes and a navigation result coming back
 * from the box update screen. Results of the permission request, whether from the in-app dialog or
 * the app settings redirect, come back through the PermissionManager callbacks and end in
 * viewModel.checkAvailability(false) on success. Each onResume calls viewModel.refresh, so state
 * is reloaded every time the screen returns to the foreground.
 */
package networkapp.presentation.notification.configuration.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.permission.PermissionManager
import common.presentation.permission.model.PermissionRequestResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import kotlin.reflect.KClass
import networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel
import networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel.Route

@AndroidEntryPoint
class NotificationConfigurationFragment : Hilt_NotificationConfigurationFragment() {

    override val fragmentLayout: Int get() = R.layout.notification_configuration_fragment

    val viewModel: NotificationConfigurationViewModel by viewModels()

    override val setCurrentScreen: (KClass<*>) -> Unit get() = viewModel::setCurrentScreen

    override val showBottomBar: Boolean get() = false

    /**
     * Created as a property initializer, so it exists when the fragment is constructed, before
     * initialize runs; the two function references receive results of in-app requests and of the
     * settings redirect.
     */
    private val permissionManager =
        PermissionManager(this, ::onInAppPermissionResult, ::onSettingsPermissionResult)

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.requestNotificationsPermission) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // are sent to the app's permission settings instead of a dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionManager.inAppPermissionManager.requestPermissions(
                        listOf(Manifest.permission.POST_NOTIFICATIONS)
                    )
                } else {
                    permissionManager.askRedirectToAppPermissions(requireContext())
                }
            }

            observe(viewModel.route, ::navigate)

            // Results posted under this key while notificationConfiguration is the current
            // destination go to onBoxUpdated; the key must match the one handed to the update
            // screen in navigate.
            observeNavigationResult(
                SET_UPDATE_SETTINGS_REQUEST_KEY,
                R.id.notificationConfiguration,
                viewModel::onBoxUpdated
            )
        }

        views { _, lifecycleOwner ->
            toolbarTitle(R.string.notifications_settings_top_title)

            NotificationConfigurationViewHolder(
                containerView,
                lifecycleOwner,
                viewModel
            )

            ContentLoadingInit(fragment, R.id.content).apply {
                request(viewModel.requestStatus)
                blockingRequest(viewModel.actionStatus)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Leaving is decided by the viewmodel; this fragment pops the back stack only when it observes
     * Route.Quit.
     */
    override fun quit() = viewModel.onQuitRequested()

    private fun navigate(route: Route) {
        when (route) {
            Route.PasswordResetHelp -> navigateSafe(
                ActionOnlyNavDirections(R.id.action_notificationConfiguration_to_passwordResetNotificationHelpMessage)
            )
            Route.BoxList -> navigateSafe(StartUpDirections.actionGlobalRouter())
            Route.Quit -> popBackStackSafe()
            is Route.UpdateBox -> {
                // The request key travels with the box and target API version so the update screen
                // can report back under the key observed in initialize.
                val args = NotificationConfigurationFragmentDirections.ActionNotificationConfigurationToUpdate(
                    route.box,
                    route.targetApiVersion,
                    SET_UPDATE_SETTINGS_REQUEST_KEY,
                )
                navigateSafe(args)
            }
        }
    }

    private fun onInAppPermissionResult(result: PermissionRequestResult) {
        when {
            // A permanent denial is checked first, so it wins even if other flags are set; a
            // result matching neither branch is ignored.
            result.hasPermissionsPermanentlyDenied -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionManager.askRedirectToAppPermissions(
                        requireContext(),
                        *arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    )
                } else {
                    permissionManager.askRedirectToAppPermissions(requireContext())
                }
            }
            result.allPermissionsGranted -> viewModel.checkAvailability(false)
        }
    }

    private fun onSettingsPermissionResult(result: PermissionRequestResult) {
        // Any result that is not a full grant is dropped without feedback.
        if (result.allPermissionsGranted) viewModel.checkAvailability(false)
    }

    private companion object {
        /**
         * Shared by observeNavigationResult and the UpdateBox directions; changing it in one place
         * alone would stop update results from arriving.
         */
        private const val SET_UPDATE_SETTINGS_REQUEST_KEY = "x-NotificationConfigurationFragment-boxUpdateResult"
    }
}
