/*
 * Turns each voicemail message into a list row, combining its name, date-and-duration text, image
 * and read flag. Only the row whose id equals currentMessageId gets a player panel, and all others
 * get null. The sub-mappers are built once per instance from the shared PhoneMessages snapshot and
 * reused for every row.
 */
package networkapp.presentation.home.details.phone.message.mapper

import android.content.Context
import networkapp.presentation.home.details.phone.common.mapper.PhoneEventMapper
import networkapp.presentation.home.details.phone.message.model.PhoneMessage
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem
import networkapp.presentation.home.details.phone.message.model.PhoneMessages

internal class PhoneMessageToItem(
        context: Context,
        private val currentMessageId: String?,
        messages: PhoneMessages
) : (PhoneMessage) -> PhoneMessageListItem {

    private val nameFormatter = MessageItemLabelMapper(context)
    private val imageMapper = PhoneMessageToImageUi(messages.capabilities.canReadContact)
    private val eventMapper = PhoneEventMapper(context)
    private val playMapper = MessageToPlayUi(messages.playingMessage, messages.audioOutput, messages.capabilities.canChangeOutput)

    override fun invoke(message: PhoneMessage) = PhoneMessageListItem(
            id = message.id,
            name = nameFormatter(message),
            event = eventMapper(message.date, message.durationSec.toInt()),
            image = imageMapper(message),
            isRead = message.isRead,
            playUi = (currentMessageId == message.id).let { isPlaying ->
                if (isPlaying) playMapper(message) as PhoneMessageListItem.PlayUi else null
            },
            Unit
    )
}
