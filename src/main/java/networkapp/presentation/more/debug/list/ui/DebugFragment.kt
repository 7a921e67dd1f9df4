/*
 * Shows a debug screen titled from its navigation arguments, with a view holder bound to the view
 * model and two view-model streams observed. When the force-notification-display item becomes
 * enabled on Android 13 or later, the screen asks for the notification permission. A permanent
 * denial offers a redirect to the app's system settings. Denials from the prompt or from the
 * settings path are reported to the view model, and route events open the remote message test
 * screen.
 */
package networkapp.presentation.more.debug.list.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import common.presentation.permission.PermissionManager
import common.presentation.permission.model.PermissionRequestResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugItem
import networkapp.presentation.more.debug.list.viewmodel.DebugViewModel

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment() {
    private val args: DebugFragmentArgs by navArgs()
    private val viewModel: DebugViewModel by viewModels()
    override val fragmentLayout = R.layout.debug_fragment

    /**
     * Built as a field initializer with this fragment as owner, taking onInAppPermissionResult and
     * onSettingsPermissionResult as its two result handlers.
     */
    private val permissionManager = PermissionManager(this, ::onInAppPermissionResult, ::onSettingsPermissionResult)

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            observe(viewModel.updatedItem, ::onUpdatedItem)
            observe(viewModel.route, ::onRoute)
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(args.title)

            DebugViewHolder(this@DebugFragment.containerView, lifecycleOwner, viewModel)
        }
    }

    private fun onUpdatedItem(item: DebugItem) {
        // Only an enabled ForceNotificationDisplay item starts a request. Below API 33,
        // POST_NOTIFICATIONS is not a runtime permission, so no prompt is made there.
        if (item is DebugItem.Notification.ForceNotificationDisplay && item.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionManager.requestInAppPermission(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onRoute(route: DebugViewModel.Route) {
        when (route) {
            // The action-only direction passes no arguments to the remote message test screen.
            DebugViewModel.Route.DebugRemoteMessage -> navigateSafe(ActionOnlyNavDirections(R.id.debugFragmentToRemoteMessageTest))
        }
    }

    private fun onInAppPermissionResult(result: PermissionRequestResult) {
        // Permanent denial is checked first because the prompt can no longer appear.
        // POST_NOTIFICATIONS is named only on API 33 and later, where it exists.
        if (result.hasPermissionsPermanentlyDenied) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionManager.askRedirectToAppPermissions(
                    context = requireContext(),
                    descString = R.string.debug_enable_notifications_ask_settings,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                permissionManager.askRedirectToAppPermissions(
                    context = requireContext(),
                    descString = R.string.debug_enable_notifications_ask_settings
                )
            }
        } else if (result.allPermissionsGranted) {
            viewModel
        } else {
            // Any other outcome, such as a one-time denial, is reported to the view model.
            viewModel.onNotificationsPermissionDenied()
        }
    }

    private fun onSettingsPermissionResult(result: PermissionRequestResult) {
        // Anything short of a full grant after returning from settings is reported as a denial.
        if (result.allPermissionsGranted) {
            viewModel
        } else {
            viewModel.onNotificationsPermissionDenied()
        }
    }
}
