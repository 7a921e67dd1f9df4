package networkapp.domain.equipment.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import networkapp.domain.device.main.model.Device
import kotlinx.coroutines.flow.FlowCollector

// Polls the connected devices of the access point every 3 seconds
internal suspend fun ServerUseCase.connectedDevicesFlowCollector(
    collector: FlowCollector<List<Device>?>,
    initialDelay: Boolean,
    accessPointId: String
) = collector.periodicEmit(
    period = 3_000L,
    initialDelay = initialDelay,
    { null },
    { getConnectedDevices(accessPointId) }
)
