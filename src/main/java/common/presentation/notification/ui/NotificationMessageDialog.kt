/*
 * Bottom message dialog base that asks for notification permission before running the primary
 * button action. The PermissionManager is created in onCreate, so onPermissionRequest must not run
 * earlier. From Android 13, POST_NOTIFICATIONS is requested in app; below that, the user is sent
 * toward the app settings. A result with every permission granted triggers the view model's
 * primary button handler.
 */
package common.presentation.notification.ui

import android.Manifest.permission
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import common.presentation.messaging.display.bottom.ui.BottomMessageDialog
import common.presentation.permission.PermissionManager

abstract class NotificationMessageDialog<T : Parcelable> : BottomMessageDialog<T>() {

    private lateinit var permissionManager: PermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager = PermissionManager(
            this,
            { permissionRequestResult ->
                when {
                    // A permanent denial cannot be asked again in app, so the app permission
                    // settings are offered instead; on Android 13 and later the redirect names
                    // POST_NOTIFICATIONS.
                    permissionRequestResult.hasPermissionsPermanentlyDenied -> when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> permissionManager.askRedirectToAppPermissions(
                            requireContext(),
                            *arrayOf(permission.POST_NOTIFICATIONS)
                        )

                        else -> permissionManager.askRedirectToAppPermissions(requireContext())
                    }

                    permissionRequestResult.allPermissionsGranted -> messageViewModel.onPrimaryButtonClicked()
                }
            },
            { permissionRequestResult ->
                when {
                    permissionRequestResult.allPermissionsGranted -> messageViewModel.onPrimaryButtonClicked()
                }
            }
        )
    }

    fun onPermissionRequest() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                permissionManager.inAppPermissionManager.requestPermissions(listOf(permission.POST_NOTIFICATIONS))

            else -> permissionManager.askRedirectToAppPermissions(requireContext())
        }
    }
}
