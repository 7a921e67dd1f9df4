/*
 * Bottom-sheet dialog for remote messages. It takes the RemoteMessageViewModel scoped to the host
 * activity and converts each message for display with AppMessageMapper.
 */
package networkapp.presentation.main.message.ui

import androidx.fragment.app.activityViewModels
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.common.viewmodel.MessageViewModel
import common.presentation.messaging.display.bottom.ui.BottomMessageDialog
import common.presentation.messaging.remote.viewmodel.RemoteMessageViewModel
import networkapp.presentation.main.message.mapper.AppMessageMapper

class AppRemoteMessageDialog : BottomMessageDialog() {
    override val messageViewModel: MessageViewModel by activityViewModels<RemoteMessageViewModel>()

    /**
     * Lazy defers requireContext to first use, since calling it before the fragment is attached
     * throws.
     */
    override val messageMapper: (Message) -> MessageUi? by lazy {
        AppMessageMapper(requireContext())
    }
}
