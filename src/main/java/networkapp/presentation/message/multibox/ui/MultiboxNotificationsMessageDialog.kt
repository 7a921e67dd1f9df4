/*
 * Dialog for the multibox notifications warning, typed on Box. It gives its Hilt-generated base
 * class a view model and the mapper that turns a Box into the shown message.
 */
package networkapp.presentation.message.multibox.ui

import androidx.fragment.app.viewModels
import common.presentation.common.model.Box
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.message.multibox.mapper.MultiboxNotificationsMessageToUi
import networkapp.presentation.message.multibox.viewmodel.MultiboxNotificationsMessageViewModel

@AndroidEntryPoint
class MultiboxNotificationsMessageDialog : Hilt_MultiboxNotificationsMessageDialog<Box>() {

    /**
     * Scoped to this dialog and created lazily on first access.
     */
    override val messageViewModel: MultiboxNotificationsMessageViewModel by viewModels()

    override val messageMapper = MultiboxNotificationsMessageToUi()
}
