/*
 * Declares a suspending source that delivers in-app messages for a given activity through a
 * callback.
 */
package common.presentation.messaging.main.viewmodel

import android.app.Activity
import common.presentation.messaging.main.model.InAppMessage

interface InAppMessageHandler {

    suspend fun subscribe(activity: Activity, onMessage: (InAppMessage) -> Unit)
}
