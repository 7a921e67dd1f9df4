/*
 * Turns a message into a bottom sheet only for one exact id, handing it to
 * RepeaterTooCloseWarning; any other id gives null.
 */
package networkapp.presentation.home.home.mappers

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi

internal class HomeConstantMessageIdMapper(private val context: Context) : (Message) -> MessageUi.BottomSheet? {

    override fun invoke(message: Message) : MessageUi.BottomSheet? = when (message.id) {
        "Repeater too close Warning" -> RepeaterTooCloseWarning(context)(message)
        else -> null
    }
}
