/*
 * Picks a builder by id prefix: any id starting with "enrollment_" goes to EnrolmentMessageToUi,
 * and every other id maps to null.
 */
package networkapp.presentation.main.message.mapper

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi

internal class AppPrefixedMessageMapper(private val context: Context) : (Message) -> MessageUi.BottomSheet? {

    override fun invoke(message: Message) : MessageUi.BottomSheet? {
        return when {
            message.id.startsWith("enrollment_") -> EnrolmentMessageToUi(context)(message)
            else -> null
        }
    }
}
