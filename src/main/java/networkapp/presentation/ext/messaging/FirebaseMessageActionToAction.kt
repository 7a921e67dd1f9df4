package networkapp.presentation.ext.messaging

import com.google.firebase.inappmessaging.model.Action
import common.presentation.messaging.common.model.RemoteMessage

internal object FirebaseMessageActionToAction : (Action) -> RemoteMessage.Action {
    override fun invoke(action: Action): RemoteMessage.Action {
        // A missing button, button text or URL becomes an empty string, so text and url are never
        // null.
        return RemoteMessage.Action(
            text = action.button?.text?.text.orEmpty(),
            url = action.actionUrl.orEmpty()
        )
    }
}
