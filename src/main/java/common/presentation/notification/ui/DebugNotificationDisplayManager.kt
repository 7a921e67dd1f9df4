/*
 * Keeps a context and the NotificationManagerCompat obtained from it when the instance is created.
 */
package common.presentation.notification.ui

import android.content.Context

import androidx.core.app.NotificationManagerCompat

class DebugNotificationDisplayManager(val context: Context) {
    val notificationManager = NotificationManagerCompat.from(context)
}
