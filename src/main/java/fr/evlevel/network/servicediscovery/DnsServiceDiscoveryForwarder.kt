package fr.evlevel.network.servicediscovery

import common.domain.network.model.NetworkService as CMNetworkService
import fr.evlevel.android.fbxosapi.core.servicediscovery.NetworkService

// Converts each discovered service to the FbxOs model before passing it on.
internal class DnsServiceDiscoveryForwarder(
    private val callback: (NetworkService) -> Unit,
    private val wrapper: DnsServiceDiscoveryWrapper
): (CMNetworkService) -> Unit {

    /**
     * Mapping happens before the callback, so it only ever receives the FbxOs NetworkService,
     * never the common-domain model.
     */
    override fun invoke(service: CMNetworkService) {
        val model = wrapper.run {
            networkServiceMapper(service)
        }
        callback(model)
    }
}
