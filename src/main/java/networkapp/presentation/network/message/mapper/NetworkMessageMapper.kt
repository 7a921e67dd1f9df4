/*
 * Turns a Message into a bottom sheet model by handing it to NetworkMessageWithConstantIdMapper,
 * returning null whenever that mapper does not recognise the message.
 */
package networkapp.presentation.network.message.mapper

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi

class NetworkMessageMapper(context: Context) : (Message) -> MessageUi.BottomSheet? {
    private val constantIdMapper = NetworkMessageWithConstantIdMapper(context = context)

    override fun invoke(message: Message): MessageUi.BottomSheet? = constantIdMapper(message)
}
