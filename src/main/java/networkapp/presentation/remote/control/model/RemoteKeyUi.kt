/*
 * Pairs a view id with a press or release action; its Action enum mirrors RemoteKey.Action but is
 * a distinct type.
 */
package networkapp.presentation.remote.control.model

data class RemoteKeyUi(
    val viewId: Int,
    val action: Action
) {
    enum class Action { PRESS, RELEASE }
}
