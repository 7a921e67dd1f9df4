package common.presentation.messaging.remote.model

/**
 * What the user did with a displayed remote message, forwarded back to the message source.
 */
enum class RemoteMessageAction {
    DISPLAY,
    CLICK,
    DISMISS,
}
