/*
 * Maps an EmptyMessage to a fixed MessageUi for the password-change notification. The input is
 * never read, so every call gives the same title, description, image and two buttons, all taken
 * from string, attribute and raw resources.
 */
package networkapp.presentation.home.notification.mapper

import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import common.presentation.messaging.display.bottom.mapper.BottomMessageSecondaryButtonFromResource
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class PasswordChangeNotificationBottomMessage : (EmptyMessage) -> MessageUi {

    /**
     * Both button mappers are created once per instance and reused on every invoke; each turns a
     * string resource id into its button model.
     */
    private val buttonMapper = BottomMessageButtonFromResource()
    private val minorButtonMapper = BottomMessageSecondaryButtonFromResource()

    /**
     * The title and description get empty argument lists, so their string resources are passed
     * with no format arguments.
     */
    override fun invoke(message: EmptyMessage): MessageUi = MessageUi(
        title = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.notification_password_message_title),
            arrayOf<Any>().toList(),
            false
        ),
        titleBgTintRes = R.attr.colorOk,
        desc = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.notification_password_message_description),
            arrayOf<Any>().toList(),
            false
        ),
        image = MessageUi.Image.Raw(R.raw.notification),
        button = buttonMapper(R.string.notification_password_message_ok_button),
        secondaryButton = minorButtonMapper(R.string.notification_password_message_nok_button),
    )
}
