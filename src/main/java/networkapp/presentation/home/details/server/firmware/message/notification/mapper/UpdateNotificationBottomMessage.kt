/*
 * Builds the bottom message announcing a server firmware update. The EmptyMessage input carries no
 * data, so each call returns the same title on the colorOk tint, description, raw image and one
 * action button, with no secondary button.
 */
package networkapp.presentation.home.details.server.firmware.message.notification.mapper

import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class UpdateNotificationBottomMessage : (EmptyMessage) -> MessageUi {
    /**
     * Kept across calls to turn the action string resource into the button.
     */
    private val buttonMapper = BottomMessageButtonFromResource()

    override fun invoke(message: EmptyMessage): MessageUi {
        return MessageUi(
            title = ParametricStringUi(ParametricStringUi.StringResource(R.string.server_firmware_notification_title)),
            titleBgTintRes = R.attr.colorOk,
            desc = ParametricStringUi(ParametricStringUi.StringResource(R.string.server_firmware_notification_desc)),
            image = MessageUi.Image.Raw(R.raw.notification),
            button = buttonMapper(R.string.server_firmware_notification_action),
            secondaryButton = null,
        )
    }
}
