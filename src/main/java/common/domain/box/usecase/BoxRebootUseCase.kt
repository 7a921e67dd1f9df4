package common.domain.box.usecase

import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.box.repository.BoxPowerManagementRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import networkapp.domain.box.model.BoxReboot

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BoxRebootUseCase(
    val repository: BoxPowerManagementRepositoryImpl,
    val boxRepository: BoxRepositoryImpl,
    private val boxDiscoveryRepository: BoxDiscoveryRepositoryImpl,
) {

    // once reboot was initiated, call this method to wait until box is effectively ready to commutate
    fun waitOnReboot(boxId: String): Flow<BoxReboot> = flow {
        val box = boxRepository.getBox(boxId)

        emit(BoxReboot(box, BoxReboot.Status.REBOOTING))

        // Wait 1s to let the box reboot
        delay(1000)

        // Wait for the box to be disconnected (which means that it is rebooting)
        while (boxDiscoveryRepository.isBoxReachable(boxId)) {
            delay(1000)
        }

        // Wait for it to be connected again
        delay(1000)
        while (!boxDiscoveryRepository.isBoxReachable(boxId)) {
            delay(1000)
        }

        // Refresh the API version
        boxRepository.refreshApiVersion(boxId)

        emit(BoxReboot(box, BoxReboot.Status.CONNECTED))
    }
}
