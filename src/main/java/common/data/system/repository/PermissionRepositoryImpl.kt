/*
 * Reports whether the user lets this app post notifications, asking NotificationManagerCompat on
 * each call.
 */
package common.data.system.repository

import android.content.Context

import androidx.core.app.NotificationManagerCompat

class PermissionRepositoryImpl(
    val context: Context
) {
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
