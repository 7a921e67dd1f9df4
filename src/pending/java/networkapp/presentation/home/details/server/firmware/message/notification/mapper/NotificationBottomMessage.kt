/*
 * Builds the bottom-sheet form of the firmware-notification message. Only the id is taken from the
 * incoming message. The title, green title colour, body, raw image and button label all come from
 * fixed resources, so every message mapped here looks the same apart from its id.
 */
package networkapp.presentation.home.details.server.firmware.message.notification.mapper

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.network.R

class NotificationBottomMessage(val context: Context) : (Message) -> MessageUi.BottomSheet {

    /**
     * The button mapper is created once per instance with the same Context and reused on each
     * call.
     */
    val buttonMapper = BottomMessageButtonFromResource(context)

    /**
     * The body uses getText rather than getString, so styling in the string resource is kept as a
     * CharSequence while the title stays plain text.
     */
    override fun invoke(message: Message): MessageUi.BottomSheet {
        return MessageUi.BottomSheet(
            id = message.id,
            title = context.getString(R.string.server_firmware_notification_title),
            titleColor = context.getColorInt(R.color.green),
            body = context.getText(R.string.server_firmware_notification_desc),
            image = MessageUi.BottomSheet.Image.Raw(R.raw.notification),
            button = buttonMapper(R.string.server_firmware_notification_action),
        )
    }
}
