/*
 * Chains the app's exact-id and id-prefix message mappers into a single mapper.
 */
package networkapp.presentation.main.message.mapper

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi

internal class AppMessageMapper(context: Context) : (Message) -> MessageUi.BottomSheet? {

    private val constantMessageIdMapper = AppConstantMessageIdMapper(context)
    private val prefixedMessageMapper = AppPrefixedMessageMapper(context)

    override fun invoke(message: Message) : MessageUi.BottomSheet? {
        // The prefix mapper runs only when the exact-id mapper returns null; if neither matches,
        // null is returned.
        return constantMessageIdMapper.invoke(message) ?: prefixedMessageMapper.invoke(message)
    }
}
