/*
 * Hilt-injected fragment for the firmware update notification, typed on EmptyMessage. It supplies
 * UpdateNotificationBottomMessage as the content mapper and an UpdateNotificationViewModel scoped
 * to this fragment by viewModels, both overriding members its generated base class declares.
 */
package networkapp.presentation.home.details.server.firmware.message.notification.ui

import androidx.fragment.app.viewModels

import common.presentation.messaging.common.model.EmptyMessage

import dagger.hilt.android.AndroidEntryPoint

import networkapp.presentation.home.details.server.firmware.message.notification.mapper.UpdateNotificationBottomMessage
import networkapp.presentation.home.details.server.firmware.message.notification.viewmodel.UpdateNotificationViewModel

@AndroidEntryPoint
class UpdateNotificationFragment : Hilt_UpdateNotificationFragment<EmptyMessage>() {
    override val messageMapper = UpdateNotificationBottomMessage()
    override val messageViewModel by viewModels<UpdateNotificationViewModel>()
}
