/*
 * Builds an enrolment bottom sheet mostly from the message's own content. The title, body and
 * primary action come from the message, while the green tint and the image are fixed resources.
 */
package networkapp.presentation.main.message.mapper

import android.content.Context
import androidx.core.text.HtmlCompat
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromAction
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.network.R

internal class EnrolmentMessageToUi(private val context: Context) : (Message) -> MessageUi.BottomSheet {

    private val buttonMapper = BottomMessageButtonFromAction()

    override fun invoke(message: Message): MessageUi.BottomSheet {
        return MessageUi.BottomSheet(
            id = message.id,
            title = message.labels.title,
            tintColor = context.getColorInt(R.color.green),
            message = HtmlCompat.fromHtml(message.labels.message.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT),
            image = MessageUi.BottomSheet.Image.Resource(R.drawable.img_enrolment),
            button = buttonMapper(message.primaryAction)
        )
    }
}
