/*
 * Hosts the firmware details screen and connects its view model to navigation, returned results
 * and the notification permission flow. Route events go to FirmwareRouteNavigator, and
 * permission-request events go to NotificationPermissionRequest. Results from the notification
 * message and update destinations come back under string keys, which must match the keys those
 * destinations are given. Permission outcomes from either the in-app prompt or the settings screen
 * end in the view model enabling or disabling firmware notifications.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.contentLoading
import common.presentation.permission.PermissionManager
import common.presentation.permission.model.PermissionRequestResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.firmware.current.viewmodel.FirmwareViewModel

@AndroidEntryPoint
class FirmwareFragment : Hilt_FirmwareFragment() {

    override val fragmentLayout: Int
        get() = R.layout.firmware_fragment

    val viewModel: FirmwareViewModel by viewModels()
    val permissionManager = PermissionManager(
        this,
        ::onInAppPermissionResult,
        ::onSettingsPermissionResult
    )

    private fun onInAppPermissionResult(result: PermissionRequestResult) {
        // A permanent denial cannot be prompted again in the app, so the user is offered the app
        // settings instead; from Android 13 the notification permission is named in that request.
        if (result.hasPermissionsPermanentlyDenied) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionManager.askRedirectToAppPermissions(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            } else {
                permissionManager.askRedirectToAppPermissions(requireContext())
            }
        } else if (result.allPermissionsGranted) {
            viewModel.enableFirmwareNotification()
        } else {
            viewModel.disableFirmwareNotification()
        }
    }

    private fun onSettingsPermissionResult(result: PermissionRequestResult) {
        if (result.allPermissionsGranted) {
            viewModel.enableFirmwareNotification()
        } else {
            viewModel.disableFirmwareNotification()
        }
    }

    override fun initialize(initializer: Initializer, args: Bundle?) {
        initializer.fragment {
            observe(viewModel.route, FirmwareRouteNavigator(this@FirmwareFragment))
            observeNavigationResult("x-update-notification-result", R.id.firmwareFragment, FirmwareMessageResultHandler(viewModel))
            observeNavigationResult("x-update-result", R.id.firmwareFragment, FirmwareUpdateResultHandler(viewModel))
            observe(viewModel.requestNotificationsPermission, NotificationPermissionRequest(this@FirmwareFragment))
        }
        initializer.views { _, lifecycleOwner ->
            FirmwareViewHolder(containerView, lifecycleOwner, viewModel)
            contentLoading(R.id.content, FirmwareContentLoading(this@FirmwareFragment))
        }
    }

    override fun onStart() {
        super.onStart()

        // Screen tracking waits for the first firmware status seen after each start, rather than
        // firing directly in onStart.
        viewModel.firmwareStatus.observeOnce(viewLifecycleOwner) {
            viewModel.setCurrentScreen(FirmwareFragment::class)
        }
    }
}
