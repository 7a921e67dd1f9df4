/*
 * Builds the bottom message shown when location permission has been denied from an EmptyMessage.
 * It has a title in the error color, body text, an image and one button, all from fixed resources,
 * so the incoming message is never read.
 */
package common.presentation.pairing.help.wifi.home.mapper

import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class LocationPermissionDeniedMessageToUi : (EmptyMessage) -> MessageUi {
    /**
     * Built once per mapper and reused for every call; it turns the button's string resource into
     * the message's button.
     */
    val buttonMapper = BottomMessageButtonFromResource()

    /**
     * Both texts take no format arguments, and the final null fills the last MessageUi slot.
     */
    override fun invoke(message: EmptyMessage) =
        MessageUi(
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.wifi_help_location_permission_message_title),
                emptyList(),
                false
            ),
            R.attr.colorError,
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.wifi_help_location_permission_message_text),
                emptyList(),
                false
            ),
            MessageUi.Image.Resource(R.drawable.img_location_permission),
            buttonMapper(R.string.wifi_help_location_permission_message_button),
            null
        )
}
