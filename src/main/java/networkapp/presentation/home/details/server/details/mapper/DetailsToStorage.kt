package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server.Details as DomainServerDetails
import networkapp.domain.equipment.model.Server.Details.Storage as DomainServerDetailsStorage
import networkapp.presentation.home.details.server.details.model.Server

object DetailsToStorage : (DomainServerDetails) -> Server.Details.Storage? {

    /**
     * Returns null, not a zero count, when storage is Unsupported. Only the Devices case carries a
     * device count; the storage info badge shows while the server warns about its storage.
     */
    override fun invoke(details: DomainServerDetails): Server.Details.Storage? =
        when (val storage = details.storage) {
            is DomainServerDetailsStorage.Devices ->
                Server.Details.Storage(storage.deviceCount, DomainServerDetails.Warning.HasStorage in details.warnings)
            DomainServerDetailsStorage.Unsupported -> null
        }
}
