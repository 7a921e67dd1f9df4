/*
 * Maps a discovered network service to a remote receiver only when its "model" record names a
 * supported model; otherwise returns null.
 */
package networkapp.domain.remote.mapper

import common.domain.network.model.NetworkService

import networkapp.domain.remote.model.RemoteReceiver

class NetworkServiceToRemoteReceiver : (NetworkService) -> RemoteReceiver? {

    override fun invoke(service: NetworkService) = service.takeIf { service.records["model"] in SUPPORTED_MODELS }
            ?.let { RemoteReceiver(it.ip, it.port, it.records["model"] as? String ?: return null) }

    companion object {
        val SUPPORTED_MODELS = listOf("fbx6hd", "fbx7hd", "fbx7hd-delta", "fbx7hd-one")
    }
}
