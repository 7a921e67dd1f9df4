package common.presentation.messaging.remote.viewmodel

/**
 * What a [common.presentation.messaging.remote.model.RemoteMessageReceiver] is handed when it
 * subscribes an activity; no caller reads a member of it.
 */
interface RemoteMessageAttachCallback
