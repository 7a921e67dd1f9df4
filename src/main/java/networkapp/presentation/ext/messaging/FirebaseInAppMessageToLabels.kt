/*
 * Maps an SDK in-app message to title and body labels. Banner, card and modal messages give their
 * title text and optional body text. Any other kind, such as an image-only message, gives an empty
 * title and a null body.
 */
package networkapp.presentation.ext.messaging

import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import common.presentation.messaging.common.model.RemoteMessage

internal object FirebaseInAppMessageToLabels : (InAppMessage) -> RemoteMessage.Labels {
    override fun invoke(message: InAppMessage): RemoteMessage.Labels {
        val pair = when (message) {
            is BannerMessage ->
                message.title.text to message.body?.text
            is CardMessage ->
                message.title.text to message.body?.text
            is ModalMessage ->
                message.title.text to message.body?.text
            else -> null to null
        }
        return RemoteMessage.Labels(
            title = pair.first.orEmpty(),
            message = pair.second,
        )
    }
}
