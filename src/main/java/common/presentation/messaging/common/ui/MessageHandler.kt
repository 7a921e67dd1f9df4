/*
 * Connects a fragment to a message dialog. Construction registers a fragment result listener that
 * reads the chosen MessageAction from the result bundle and passes it to onAction only when one is
 * present. showMessage builds a dialog, gives it the message id and shows it through the parent
 * fragment manager.
 */
package common.presentation.messaging.common.ui

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import common.presentation.messaging.common.model.MessageAction
import common.presentation.messaging.common.model.MessageDialog

class MessageHandler(
    private val fragment: Fragment,
    dialogFactory: () -> MessageDialog,
    private val onAction: (MessageAction) -> Unit,
) {

    // The same dialog is built whatever the message id
    private val dialogFactory: (String) -> MessageDialog = { _ -> dialogFactory() }

    init {
        // Forwards the action chosen in the message dialog
        fragment.setFragmentResultListener("x-bottom-message-request") { _, bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("x-arg-bottom-message-result-key", MessageAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<MessageAction>("x-arg-bottom-message-result-key")
            }?.let(onAction)
        }
    }

    /**
     * The dialog is shown only if it is not already displayed, so repeated calls do not stack
     * dialogs.
     */
    fun showMessage(messageId: String) {
        dialogFactory(messageId).apply {
            setMessageRequest(messageId)
        }.showIfNotDisplayed(fragment.parentFragmentManager)
    }
}
