/*
 * Builds the repeater LED advice sheet from fixed resources, copying only the message id. Its
 * image is a raw resource rather than a drawable.
 */
package networkapp.presentation.main.message.mapper

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.network.R

internal class RepeaterLed(private val context: Context) : (Message) -> MessageUi.BottomSheet {

    private val buttonMapper = BottomMessageButtonFromResource()

    override fun invoke(message: Message): MessageUi.BottomSheet {
        return MessageUi.BottomSheet(
            id = message.id,
            title = context.getString(R.string.inapp_message_led_title),
            tintColor = context.getColorInt(R.color.green),
            message = context.getText(R.string.inapp_message_led_desc),
            image = MessageUi.BottomSheet.Image.Raw(R.raw.repeater_advice_led),
            button = buttonMapper(R.string.inapp_message_led_button)
        )
    }
}
