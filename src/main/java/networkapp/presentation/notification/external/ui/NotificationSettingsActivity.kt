package networkapp.presentation.notification.external.ui

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the notification settings.
 */
@AndroidEntryPoint
class NotificationSettingsActivity : Hilt_NotificationSettingsActivity(0)
