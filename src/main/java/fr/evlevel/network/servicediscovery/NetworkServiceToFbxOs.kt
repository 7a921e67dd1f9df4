/*
 * Converts a common-domain network service into the FbxOs NetworkService by copying name, ip, port
 * and records one field to one field, with nothing filtered or changed.
 */
package fr.evlevel.network.servicediscovery

import common.domain.network.model.NetworkService as CMNetworkService
import fr.evlevel.android.fbxosapi.core.servicediscovery.NetworkService

internal class NetworkServiceToFbxOs: (CMNetworkService) -> NetworkService {

    override fun invoke(service: CMNetworkService): NetworkService = run {
        NetworkService(
            name = service.name,
            ip = service.ip,
            port = service.port,
            records = service.records
        )
    }
}
