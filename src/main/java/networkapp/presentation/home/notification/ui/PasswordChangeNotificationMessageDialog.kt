/*
 * Shows the password-change notification as a message dialog, giving the base class the view model
 * and the mapper that turns its EmptyMessage into the MessageUi.
 */
package networkapp.presentation.home.notification.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.home.notification.mapper.PasswordChangeNotificationBottomMessage
import networkapp.presentation.home.notification.viewmodel.PasswordChangeNotificationViewModel

@AndroidEntryPoint
class PasswordChangeNotificationMessageDialog : Hilt_PasswordChangeNotificationMessageDialog<EmptyMessage>() {

    /**
     * viewModels() scopes this view model to this fragment, so it survives configuration changes.
     */
    override val messageViewModel: PasswordChangeNotificationViewModel by viewModels()

    override val messageMapper: (EmptyMessage) -> MessageUi = PasswordChangeNotificationBottomMessage()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the current view; every emission,
        // whatever its value, calls onPermissionRequest.
        messageViewModel.requestNotificationsPermission.observe(viewLifecycleOwner) { onPermissionRequest() }
    }
}
