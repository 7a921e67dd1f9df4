/*
 * Builds the fixed bottom-message content that announces a new device: title, green-tinted title
 * background, description, raw image, and a primary and a secondary button, all from resources.
 * The input carries no data, so each call yields equivalent content.
 */
package networkapp.presentation.device.notification.mapper

import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import common.presentation.messaging.display.bottom.mapper.BottomMessageSecondaryButtonFromResource
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class NewDeviceNotificationBottomMessage : (EmptyMessage) -> MessageUi {

    /**
     * Both button mappers are created once per instance and reused on every invoke, turning a
     * string resource id into a button model.
     */
    val buttonMapper = BottomMessageButtonFromResource()
    val minorButtonMapper = BottomMessageSecondaryButtonFromResource()

    /**
     * The message is ignored, so the output depends only on resources.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") message: EmptyMessage): MessageUi = MessageUi(
        title = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.notification_new_device_message_title),
            emptyList(),
            false
        ),
        titleBgTintRes = R.attr.colorOk,
        desc = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.notification_new_device_message_description),
            emptyList(),
            false
        ),
        image = MessageUi.Image.Raw(R.raw.notification),
        button = buttonMapper(R.string.notification_new_device_message_ok_button),
        secondaryButton = minorButtonMapper(R.string.notification_new_device_message_nok_button)
    )
}
