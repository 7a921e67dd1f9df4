/*
 * Matches a message by exact id and builds the LED advice sheet through RepeaterLed for that one
 * id; any other id returns null.
 */
package networkapp.presentation.main.message.mapper

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi

internal class AppConstantMessageIdMapper(private val context: Context) : (Message) -> MessageUi.BottomSheet? {

    override fun invoke(message: Message) : MessageUi.BottomSheet? {
        return when (message.id) {
            "Repeater Details LED" -> RepeaterLed(context)(message)
            else -> null
        }
    }
}
