/*
 * Turns a Message into a warning bottom sheet whose body text names a box. The name is read from
 * the message extras under the "boxName" key, the key the multibox view model writes. The title,
 * warning colour, image and outlined button all come from app resources, resolved through the held
 * Context.
 */
package networkapp.presentation.home.details.server.firmware.message.multibox.mapper

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class MultiboxNotificationsMessageToUi(private val context: Context) : (Message) -> MessageUi {

    override fun invoke(message: Message): MessageUi {
        // A null extras Bundle or an absent key falls back to an empty string instead of failing.
        val boxName = message.extras?.getString("boxName") ?: ""

        // The box name is the only argument filled into the formatted message string resource.
        val messageString = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.warn_multibox_notifications_message),
            listOf(boxName),
            true
        )

        return MessageUi.BottomSheet(
            id = message.id,
            title = context.getString(R.string.warn_multibox_notifications_title),
            titleColor = context.resolveColor(R.attr.colorWarning),
            message = messageString.toString(context),
            image = MessageUi.BottomSheet.Image.Resource(R.drawable.img_enable_notifications),
            button = MessageUi.Button(
                text = context.getString(R.string.warn_multibox_notifications_button),
                style = R.attr.materialButtonOutlinedStyle
            )
        )
    }
}
