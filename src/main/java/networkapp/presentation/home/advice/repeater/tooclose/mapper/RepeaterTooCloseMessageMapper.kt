/*
 * Builds the fixed bottom-message content for the repeater-too-close warning. The incoming
 * EmptyMessage is ignored, so every call returns a MessageUi made from the same string, drawable
 * and color-attribute resources.
 */
package networkapp.presentation.home.advice.repeater.tooclose.mapper

import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class RepeaterTooCloseMessageMapper : (@JvmSuppressWildcards EmptyMessage) -> MessageUi {

    /**
     * Created once per mapper and reused on each invoke call to turn the button's string resource
     * into the message's button value.
     */
    private val buttonMapper = BottomMessageButtonFromResource()

    override fun invoke(
        message: EmptyMessage
    ) = MessageUi(
        ParametricStringUi(
            ParametricStringUi.StringResource(R.string.inapp_message_repeater_too_close_title),
            emptyList(),
            false
        ),
        R.attr.colorError,
        ParametricStringUi(
            ParametricStringUi.StringResource(R.string.inapp_message_repeater_too_close_desc),
            emptyList(),
            false
        ),
        MessageUi.Image.Resource(R.drawable.img_repeater_too_close_warning),
        buttonMapper(R.string.inapp_message_repeater_too_close_button),
        null
    )
}
