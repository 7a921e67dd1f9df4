/*
 * Declares the contract for registering a notification channel by id, string-resource name and
 * importance level.
 */
package common.domain.notification.repository

import androidx.annotation.StringRes
import common.domain.notification.model.NotificationChannelImportance

interface NotificationChannelRepository {

    fun createNotificationChannel(channelId: String, @StringRes nameResId: Int, importance: NotificationChannelImportance)
}
