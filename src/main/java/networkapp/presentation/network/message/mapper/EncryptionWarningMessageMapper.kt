/*
 * Maps an EmptyMessage to a fixed encryption warning. The title, description, warning image and
 * single button all come from resources, so the input message is never read.
 */
package networkapp.presentation.network.message.mapper

import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class EncryptionWarningMessageMapper : (EmptyMessage) -> MessageUi {

    /**
     * Built once per mapper and reused on every invoke.
     */
    private val buttonMapper = BottomMessageButtonFromResource()

    /**
     * The arguments are positional: title, the colorError theme attribute, description, image, the
     * button from buttonMapper, and a final null.
     */
    override fun invoke(message: EmptyMessage): MessageUi = MessageUi(
        ParametricStringUi(ParametricStringUi.StringResource(R.string.inapp_message_encryption_title), emptyList(), false),
        R.attr.colorError,
        ParametricStringUi(ParametricStringUi.StringResource(R.string.inapp_message_encryption_desc), emptyList(), false),
        MessageUi.Image.Resource(R.drawable.img_warning_protection),
        buttonMapper(R.string.inapp_message_encryption_button),
        null,
    )
}
