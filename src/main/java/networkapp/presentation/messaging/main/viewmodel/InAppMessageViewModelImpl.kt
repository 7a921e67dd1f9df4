/*
 * Decides by message id whether an in-app message may be shown, and marks it as displayed in a
 * repository once it is. Only the repeater LED id maps to a repository key, so any other id is
 * refused and never recorded.
 */
package networkapp.presentation.messaging.main.viewmodel

import common.presentation.messaging.main.viewmodel.InAppMessageHandler
import common.presentation.messaging.main.viewmodel.InAppMessageViewModel

import networkapp.domain.inappmessage.model.InAppMessageUiId
import networkapp.domain.inappmessage.usecase.InAppMessageUseCase

class InAppMessageViewModelImpl(
    messageHandler: InAppMessageHandler,
    private val useCase: InAppMessageUseCase,
) : InAppMessageViewModel(messageHandler) {

    /**
     * An unknown id becomes null and ends as false; a known id is allowed only while the
     * repository reports it as not yet displayed.
     */
    override fun canDisplay(id: String) = when (id) {
        REPEATER_LED_MESSAGE_VIEW -> InAppMessageUiId.REPEATER_LED
        else -> null
    }?.let { inApp ->
        !useCase.repository.alreadyDisplayed(inApp)
    } ?: false

    override fun onDisplay() {
        super.onDisplay()

        // The displayed mark is written after the base display step, and only when a message id is
        // set and recognised.
        messageId.value?.let { id ->
            when (id) {
                REPEATER_LED_MESSAGE_VIEW -> InAppMessageUiId.REPEATER_LED
                else -> null
            }?.let { inApp -> useCase.repository.setDisplayed(inApp) }
        }
    }

    companion object {
        private const val REPEATER_LED_MESSAGE_VIEW = "Repeater Details LED"
    }
}
