package networkapp.presentation.remote.control.model

/**
 * Pairs a button's view id with its action value.
 */
internal data class RemoteKeyUi(
    val viewId: Int,
    val action: Int
)
