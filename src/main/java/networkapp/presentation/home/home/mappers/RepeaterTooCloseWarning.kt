/*
 * Builds the bottom sheet for the repeater-too-close warning from app resources. The title,
 * description, error tint, image and button label are fixed, and only the id is copied from the
 * incoming message.
 */
package networkapp.presentation.home.home.mappers

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.network.R

internal class RepeaterTooCloseWarning(private val context: Context) : (Message) -> MessageUi.BottomSheet {

    private val buttonMapper = BottomMessageButtonFromResource()

    override fun invoke(message: Message): MessageUi.BottomSheet {
        return MessageUi.BottomSheet(
            id = message.id,
            title = context.getString(R.string.inapp_message_repeater_too_close_title),
            tintColor = context.getColorInt(R.color.error),
            message = context.getText(R.string.inapp_message_repeater_too_close_desc),
            image = MessageUi.BottomSheet.Image.Resource(R.drawable.img_repeater_too_close_warning),
            button = buttonMapper(R.string.inapp_message_repeater_too_close_button)
        )
    }
}
