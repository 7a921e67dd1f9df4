/*
 * Awaits the wake-on-LAN setting, then asks dmuc.canDeviceWakeUp whether this device can be woken.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.Deferred

import networkapp.domain.device.main.model.Device

internal suspend fun canWakeOnLanBlock(
    dmuc: DeviceManagementUseCase,
    wolEnabled: Deferred<Boolean?>,
    device: Device
): Boolean {
    val enabled = wolEnabled.await()
    // A null setting counts as disabled, so only an explicit true is passed on as true.
    return dmuc.canDeviceWakeUp(enabled == true, device)
}
