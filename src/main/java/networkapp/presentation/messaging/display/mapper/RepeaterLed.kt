/*
 * Builds the repeater-LED advice bottom sheet with a green title tint, resolving its text from
 * resources through the Context on every invocation.
 */
package networkapp.presentation.messaging.display.mapper

import android.content.Context
import common.presentation.messaging.display.common.model.InAppMessageUi
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.network.R

class RepeaterLed(val context: Context) : () -> InAppMessageUi.BottomSheet {
    override fun invoke(): InAppMessageUi.BottomSheet =
        InAppMessageUi.BottomSheet(
            title = context.getString(R.string.inapp_message_led_title),
            titleBgTint = context.getColorInt(R.color.green),
            desc = context.getText(R.string.inapp_message_led_desc),
            image = InAppMessageUi.BottomSheet.Image.Raw(R.raw.repeater_advice_led),
            button = InAppMessageUi.Button(
                label = context.getString(R.string.inapp_message_led_button),
                style = R.attr.materialButtonOutlinedStyle,
            ),
        )
}
