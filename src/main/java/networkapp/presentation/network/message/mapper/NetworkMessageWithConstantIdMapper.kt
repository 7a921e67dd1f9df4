/*
 * Maps messages identified by a fixed id string to bottom sheets, using the stored context to
 * build them.
 */
package networkapp.presentation.network.message.mapper

import android.content.Context
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageUi
import networkapp.presentation.messaging.main.mapper.EncryptionWarning

/**
 * Mapper for messages with a constant id
 */
class NetworkMessageWithConstantIdMapper(val context: Context) : (Message) -> MessageUi.BottomSheet? {
    /**
     * Only an exact, case-sensitive match on "Encryption Warning" yields a sheet, built from that
     * id; every other id gives null.
     */
    override fun invoke(message: Message): MessageUi.BottomSheet? = when (message.id) {
        "Encryption Warning" -> EncryptionWarning(context = context)(message.id)
        else -> null
    }
}
