package networkapp.domain.device.main.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope


/* Loads a device and resolves its wake-on-LAN, blocking and novelty flags concurrently. */
internal suspend fun getDeviceBlock(
    dmuc: DeviceManagementUseCase,
    boxId: String,
    lanInterface: String,
    deviceId: String
) = coroutineScope {
    /* Resolve the parent blocking state in parallel with the device itself. */
    val blockingState = async { dmuc.getDeviceBlockingState(boxId) }
    // The inner scope returns only after every child, including the wake-on-LAN lookup, finishes;
    // a failing child cancels its siblings.
    coroutineScope {
        val device = async { deviceBlock(dmuc, boxId, lanInterface, deviceId) }
        val wolEnabled = async { wolEnabledBlock(dmuc, boxId) }
        device.await().let { loadedDevice ->
            val canWakeOnLan = async { canWakeOnLanBlock(dmuc, wolEnabled, loadedDevice) }
            val canBeBlocked = async { canBeBlockedBlock(dmuc, loadedDevice, blockingState) }
            val new = async { isNewBlock(dmuc, boxId, loadedDevice) }

            // All three flag lookups already run concurrently, so await order does not matter.
            loadedDevice.copy(isNew = new.await(), canBeBlocked = canBeBlocked.await(), canWakeOnLan = canWakeOnLan.await())
        }
    }
}
