package networkapp.domain.remote.model

/**
 * Handle to interact with the remote
 */
sealed interface RemoteHandle
