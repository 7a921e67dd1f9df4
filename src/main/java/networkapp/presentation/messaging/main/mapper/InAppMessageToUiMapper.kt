/*
 * Maps a message id to bottom-sheet content by exact string match, delegating to one builder per
 * known message, each created with the stored context. Any other id gives null, which the
 * bottom-sheet view holder turns into an Error action.
 */
package networkapp.presentation.messaging.main.mapper

import android.content.Context
import common.presentation.messaging.display.common.model.InAppMessageUi
import networkapp.presentation.messaging.display.mapper.EncryptionWarning
import networkapp.presentation.messaging.display.mapper.RepeaterLed
import networkapp.presentation.messaging.display.mapper.RepeaterTooCloseWarning

class InAppMessageToUiMapper(val context: Context) : (String) -> InAppMessageUi.BottomSheet? {

    override fun invoke(id: String): InAppMessageUi.BottomSheet? {
        // Matching is case- and space-sensitive, so "encryption warning" falls through to null.
        return when (id) {
            "Repeater Details LED" -> RepeaterLed(context = context).invoke()
            "Encryption Warning" -> EncryptionWarning(context = context).invoke()
            "Repeater too close Warning" -> RepeaterTooCloseWarning(context = context).invoke()
            else -> null
        }
    }
}
