/*
 * Builds the bottom-sheet warning about encryption for a given message id. Each call reads the
 * title, description, error tint, warning image and button label from the context's resources.
 */
package networkapp.presentation.messaging.main.mapper

import android.content.Context
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.network.R

class EncryptionWarning(
    private val context: Context
) : (String) -> MessageUi.BottomSheet {

    private val buttonMapper = BottomMessageButtonFromResource()

    /**
     * The id passes through unchanged. The description uses getText rather than getString, so any
     * styling spans in the resource are kept.
     */
    override fun invoke(messageId: String): MessageUi.BottomSheet = MessageUi.BottomSheet(
        id = messageId,
        title = context.getString(R.string.inapp_message_encryption_title),
        tintColor = context.getColorInt(R.color.error),
        message = context.getText(R.string.inapp_message_encryption_desc),
        image = MessageUi.BottomSheet.Image.Resource(R.drawable.img_warning_protection),
        button = buttonMapper(R.string.inapp_message_encryption_button)
    )
}
