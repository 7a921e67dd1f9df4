/*
 * Builds a notification channel from an id, a string resource name and the app's importance level,
 * then registers it with the system NotificationManager.
 */
package common.data.notification.repository

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import common.domain.notification.model.NotificationChannelImportance
import common.domain.notification.repository.NotificationChannelRepository

/**
 * Creates the app's notification channels on the platform's NotificationManager.
 */
class NotificationChannelRepositoryImpl(private val context: Context) : NotificationChannelRepository {
    /**
     * The name is read from resources at creation time, so it follows the locale of that moment.
     */
    override fun createNotificationChannel(channelId: String, nameResId: Int, importance: NotificationChannelImportance) {
        val channel = NotificationChannel(
            channelId,
            context.getString(nameResId),
            when (importance) {
                NotificationChannelImportance.LOW -> NotificationManager.IMPORTANCE_LOW
                // MEDIUM maps to the platform's default importance level.
                NotificationChannelImportance.MEDIUM -> NotificationManager.IMPORTANCE_DEFAULT
                NotificationChannelImportance.HIGH -> NotificationManager.IMPORTANCE_HIGH
            },
        )
        // When the NotificationManager service is unavailable, no channel is created and no error
        // is raised.
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
