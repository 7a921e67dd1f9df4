/*
 * Holds what a later action needs for one displayed message: the SDK callbacks, the cleaned action
 * and the test flag.
 */
package networkapp.presentation.ext.messaging

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action

data class RemoteMessageCallbackHandler(
    val sdkCallbacks: FirebaseInAppMessagingDisplayCallbacks,
    val sdkAction: Action,
    val isTestMessage: Boolean,
)
