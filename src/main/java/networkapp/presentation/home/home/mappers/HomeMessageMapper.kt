/*
 * Maps home-screen messages by forwarding each one to HomeConstantMessageIdMapper, so the result
 * is null for any id that mapper does not match.
 */
package networkapp.presentation.home.home.mappers

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi

internal class HomeMessageMapper(context: Context) : (Message) -> MessageUi.BottomSheet? {

    private val constantMessageIdMapper = HomeConstantMessageIdMapper(context)

    override fun invoke(message: Message) : MessageUi.BottomSheet? {
        return constantMessageIdMapper.invoke(message)
    }
}
