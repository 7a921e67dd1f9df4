/*
 * Builds a fixed help message for password-reset notifications, taking its title, description,
 * image and button label from resources and using the ok color attribute. The incoming message
 * carries no data and is ignored, so every call yields the same content.
 */
package networkapp.presentation.notification.help.mapper

import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class PasswordResetNotificationHelpUiMapper :
    Function1<EmptyMessage, MessageUi> {
    /**
     * The trailing null leaves MessageUi's last argument unset, and the button gets only a style
     * and a label.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") message: EmptyMessage): MessageUi =
        MessageUi(
            ParametricStringUi(ParametricStringUi.StringResource(R.string.notification_password_reset_help_message_title), emptyList(), false),
            R.attr.colorOk,
            ParametricStringUi(ParametricStringUi.StringResource(R.string.notification_password_reset_help_message_description), emptyList(), false),
            MessageUi.Image.Resource(R.drawable.img_admin_changed),
            MessageUi.Button(
                style = R.attr.materialButtonOutlinedStyle,
                label = ParametricStringUi(ParametricStringUi.StringResource(R.string.notification_password_reset_help_message_button), emptyList(), false),
            ),
            null,
        )
}
