/*
 * Builds the bottom sheet warning that a repeater is too close, with an error-coloured title, a
 * drawable illustration and an outlined button, all resolved from resources on each call.
 */
package networkapp.presentation.messaging.display.mapper

import android.content.Context
import common.presentation.messaging.display.common.model.InAppMessageUi
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.network.R

class RepeaterTooCloseWarning(val context: Context) : () -> InAppMessageUi.BottomSheet {
    override fun invoke(): InAppMessageUi.BottomSheet =
        InAppMessageUi.BottomSheet(
            title = context.getString(R.string.inapp_message_repeater_too_close_title),
            titleBgTint = context.getColorInt(R.color.error),
            desc = context.getText(R.string.inapp_message_repeater_too_close_desc),
            image = InAppMessageUi.BottomSheet.Image.Resource(R.drawable.img_repeater_too_close_warning),
            button = InAppMessageUi.Button(
                label = context.getString(R.string.inapp_message_repeater_too_close_button),
                style = R.attr.materialButtonOutlinedStyle,
            ),
        )
}
