/*
 * Defines one suspending subscribe step that attaches a remote-message callback to an Activity.
 */
package common.presentation.messaging.remote.model

import android.app.Activity

import common.presentation.messaging.remote.viewmodel.RemoteMessageAttachCallback

interface RemoteMessageReceiver {
    suspend fun subscribe(activity: Activity, callback: RemoteMessageAttachCallback)
}
