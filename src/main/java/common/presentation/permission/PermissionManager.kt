/*
 * Gives a Fragment a single entry point for two kinds of permission handling: in-app requests go
 * through InAppPermissionManager, and prompts that redirect to the app's permission settings go
 * through AppPermissionManager. Each reports back through its own callback.
 */
package common.presentation.permission

import android.content.Context
import androidx.fragment.app.Fragment
import common.presentation.permission.model.PermissionRequestResult
import fr.evlevel.network.R

class PermissionManager(
    fragment: Fragment,
    onInAppResult: (PermissionRequestResult) -> Unit,
    onAppResult: (PermissionRequestResult) -> Unit
) {
    val inAppPermissionManager = InAppPermissionManager(fragment, onInAppResult)
    val appPermissionManager = AppPermissionManager(fragment, onAppResult)

    /**
     * Uses the notification-settings title and description strings, so this overload suits
     * notification permissions.
     */
    fun askRedirectToAppPermissions(context: Context, vararg permission: String) {
        appPermissionManager.askRedirectToAppPermissions(
            context,
            title = R.string.notification_enable_ask_settings_title,
            message = R.string.notification_enable_ask_settings_desc,
            *permission
        )
    }

    fun requestInAppPermission(permission: String) {
        inAppPermissionManager.requestPermissions(listOf(permission))
    }

    fun askRedirectToAppPermissions(context: Context, descString: Int, vararg permissions: String) {
        // Passes null and descString as the two arguments after context.
        appPermissionManager.askRedirectToAppPermissions(context, null, descString, *permissions)
    }
}
