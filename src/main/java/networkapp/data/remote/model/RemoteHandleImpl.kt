/*
 * Holds a remote client together with the IP and port it addresses.
 */
package networkapp.data.remote.model

import fr.evlevel.fbxremote.FbxRemote
import networkapp.domain.remote.model.RemoteHandle

class RemoteHandleImpl(val fbxRemote: FbxRemote, val ip: String, val port: Int) : RemoteHandle
