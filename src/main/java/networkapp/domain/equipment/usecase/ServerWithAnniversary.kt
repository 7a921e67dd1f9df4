package networkapp.domain.equipment.usecase

import networkapp.data.device.repository.ServerRepositoryImpl
import networkapp.domain.equipment.model.Server

// An Ultra server with a LED strip is reported as the Anniversary model
suspend fun getServerWithAnniversary(
    serverRepository: ServerRepositoryImpl,
    boxId: String
) = serverRepository.getServer(boxId).let { server ->
    if (server.model is Server.Model.Ultra && server.capabilities.hasLedStrip) {
        // Only the model is replaced. copy keeps every other field, so capabilities still report
        // the LED strip.
        server.copy(model = Server.Model.Ultra.Anniversary)
    } else {
        server
    }
}
