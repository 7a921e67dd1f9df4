/*
 * Handles the answer to the encryption warning: only the primary action accepts the encryption
 * change in the view model, and every other action is ignored.
 */
package networkapp.presentation.network.home.ui

import common.presentation.messaging.common.model.MessageResult

class NetworkFragmentMessageResult(private val fragment: NetworkFragment) : (MessageResult) -> Unit {
    override fun invoke(result: MessageResult) {
        when (result.action) {
            MessageResult.Action.PRIMARY -> {
                fragment.viewModel.onEncryptionChangeAccepted()
            }

            else -> Unit
        }
    }
}
