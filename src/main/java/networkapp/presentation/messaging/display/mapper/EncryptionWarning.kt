/*
 * Builds the encryption-warning bottom sheet, resolving its title, error title tint, description,
 * drawable and outlined button label from resources through the held Context each time it is
 * invoked.
 */
package networkapp.presentation.messaging.display.mapper

import android.content.Context
import common.presentation.messaging.display.common.model.InAppMessageUi
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.network.R

/**
 * A no-argument function type, so callers get the sheet by calling the instance.
 */
class EncryptionWarning(val context: Context) : () -> InAppMessageUi.BottomSheet {
    override fun invoke(): InAppMessageUi.BottomSheet =
        InAppMessageUi.BottomSheet(
            title = context.getString(R.string.inapp_message_encryption_title),
            titleBgTint = context.getColorInt(R.color.error),
            desc = context.getText(R.string.inapp_message_encryption_desc),
            image = InAppMessageUi.BottomSheet.Image.Resource(R.drawable.img_warning_protection),
            button = InAppMessageUi.Button(
                label = context.getString(R.string.inapp_message_encryption_button),
                style = R.attr.materialButtonOutlinedStyle,
            ),
        )
}
