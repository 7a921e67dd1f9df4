/*
 * Shows the debug screen by wiring a view holder to the view model, and reacts when an item
 * changes. When the forced notification display item is enabled on SDK 33 or later, it asks for
 * the notification permission. A permanent denial leads to an offer to open app settings. Any
 * other denial, whether in the app or after returning from settings, is reported back to the view
 * model.
 */
package networkapp.presentation.more.debug.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import common.presentation.permission.PermissionManager
import common.presentation.permission.model.PermissionRequestResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.more.debug.viewmodel.DebugViewModel

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment() {

    override val fragmentLayout: Int = R.layout.debug_fragment
    private val viewModel: DebugViewModel by viewModels()
    private val args: DebugFragmentArgs by navArgs()

    /**
     * Routes the in-app dialog result and the result after visiting app settings to the two
     * handlers below.
     */
    private val permissionManager = PermissionManager(
        this,
        ::onInAppPermissionResult,
        ::onSettingsPermissionResult
    )

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer {
            fragment {
                observe(viewModel.updatedItem, ::onUpdatedItem)
            }
            views { _, viewLifecycle ->
                toolbarTitle(args.title)
                DebugViewHolder(containerView, viewLifecycle, viewModel)
            }
        }
    }

    private fun onUpdatedItem(item: DebugItem) {
        // Only the forced notification display item matters here; other updates are ignored, and
        // so is disabling it.
        val notifications = item as? DebugItem.Notification.ForceNotificationDisplay ?: return
        if (!notifications.enabled) return

        // POST_NOTIFICATIONS is only needed on SDK 33+.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)

        permissionManager.inAppPermissionManager.requestPermissions(permissions)
    }

    private fun onInAppPermissionResult(result: PermissionRequestResult) {
        // Notifications permission needs to be explicitly enabled if the app was previously denied.
        if (result.hasPermissionsPermanentlyDenied) {
            // The permission name is passed only on SDK 33+, where the POST_NOTIFICATIONS constant
            // exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionManager.askRedirectToAppPermissions(
                    requireContext(),
                    R.string.debug_enable_notifications_ask_settings,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                permissionManager.askRedirectToAppPermissions(
                    requireContext(),
                    R.string.debug_enable_notifications_ask_settings
                )
            }
        } else if (!result.allPermissionsGranted) {
            viewModel.onNotificationsPermissionDenied()
        }
    }

    private fun onSettingsPermissionResult(result: PermissionRequestResult) {
        // A denial after returning from settings is treated the same as an in-app denial.
        if (!result.allPermissionsGranted) {
            viewModel.onNotificationsPermissionDenied()
        }
    }
}
