/*
 * Declares the dialog for the multibox notifications warning. It pairs the Hilt-provided
 * MultiboxNotificationsMessageViewModel with the MultiboxNotificationsMessageToUi mapper that
 * MessageDialog asks subclasses to supply.
 */
package networkapp.presentation.home.details.server.firmware.message.multibox.ui

import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.common.ui.MessageDialog
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.home.details.server.firmware.message.multibox.mapper.MultiboxNotificationsMessageToUi
import networkapp.presentation.home.details.server.firmware.message.multibox.viewmodel.MultiboxNotificationsMessageViewModel

@AndroidEntryPoint
class MultiboxNotificationsMessageDialog : MessageDialog() {

    override val messageViewModel: MultiboxNotificationsMessageViewModel by viewModels()
    /**
     * Built lazily because requireContext() throws until the fragment is attached, and the mapper
     * keeps that Context for later mappings.
     */
    override val messageMapper: (Message) -> MessageUi by lazy { MultiboxNotificationsMessageToUi(requireContext()) }
}
