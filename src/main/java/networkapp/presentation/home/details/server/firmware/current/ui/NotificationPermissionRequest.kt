/*
 * Asks for the notification permission each time the view model emits a request event.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import android.Manifest
import android.os.Build

internal class NotificationPermissionRequest(private val fragment: FirmwareFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13; earlier versions send
        // the user to the app's settings instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.permissionManager.inAppPermissionManager.requestPermissions(listOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            fragment.permissionManager.askRedirectToAppPermissions(fragment.requireContext())
        }
    }
}
