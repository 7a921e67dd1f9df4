/*
 * Shows the password-reset help message, pairing the fixed mapper with a Hilt-injected view model
 * scoped to this fragment.
 */
package networkapp.presentation.notification.help.ui

import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.EmptyMessage
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.notification.help.mapper.PasswordResetNotificationHelpUiMapper
import networkapp.presentation.notification.help.viewmodel.PasswordResetNotificationHelpMessageViewModel

@AndroidEntryPoint
class PasswordResetNotificationHelpMessage : Hilt_PasswordResetNotificationHelpMessage<EmptyMessage>() {

    override val messageMapper = PasswordResetNotificationHelpUiMapper()
    /**
     * The view model is created lazily on first access and kept across configuration changes of
     * this fragment.
     */
    override val messageViewModel by viewModels<PasswordResetNotificationHelpMessageViewModel>()
}
