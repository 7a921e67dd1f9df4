/*
 * Shows the new-device message as a dialog. The view model supplies its state, the mapper fills in
 * its content, and a permission request starts each time the view model emits a permission
 * request.
 */
package networkapp.presentation.device.notification.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.device.notification.mapper.NewDeviceNotificationBottomMessage
import networkapp.presentation.device.notification.viewmodel.NewDeviceNotificationViewModel

@AndroidEntryPoint
class NewDeviceNotificationMessageDialog : Hilt_NewDeviceNotificationMessageDialog<EmptyMessage>() {

    override val messageViewModel by viewModels<NewDeviceNotificationViewModel>()
    override val messageMapper: (EmptyMessage) -> MessageUi = NewDeviceNotificationBottomMessage()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the dialog's current view, so
        // it ends when that view is destroyed.
        messageViewModel.requestNotificationsPermission.observe(viewLifecycleOwner) {
            onPermissionRequest()
        }
    }
}
