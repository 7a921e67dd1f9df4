package networkapp.domain.remote.model

/**
 * Handle to interact with the remote
 */
interface RemoteHandle
