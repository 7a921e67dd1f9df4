/*
 * Specializes the bottom-message view model for an EmptyMessage payload, handing the saved state
 * handle to the base class and adding nothing else.
 */
package networkapp.presentation.notification.help.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel

class PasswordResetNotificationHelpMessageViewModel(
    override val savedStateHandle: SavedStateHandle
) : BottomMessageViewModel<EmptyMessage>(savedStateHandle)
