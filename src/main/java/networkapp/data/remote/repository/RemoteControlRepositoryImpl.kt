/*
 * Forwards a remote key press or release to the box's remote connection, sending the key code,
 * report id and pressed flag in one call.
 */
package networkapp.data.remote.repository

import networkapp.data.remote.model.RemoteHandleImpl
import networkapp.domain.remote.model.RemoteHandle
import networkapp.domain.remote.model.RemoteKey

object RemoteControlRepositoryImpl {
    @JvmStatic
    fun sendKeyPress(remoteHandle: RemoteHandle, remoteKey: RemoteKey, pressed: Boolean) {
        // The handle must be the data-layer implementation, since only it carries the connection;
        // any other type is rejected before anything is sent.
        if (remoteHandle !is RemoteHandleImpl) {
            throw IllegalArgumentException("Invalid remote handler type : ${remoteHandle::class.simpleName}")
        }
        remoteHandle.fbxRemote.sendKeyCode(remoteKey.code, remoteKey.reportId, pressed)
    }
}
