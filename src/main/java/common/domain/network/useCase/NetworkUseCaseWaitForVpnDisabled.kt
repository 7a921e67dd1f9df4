package common.domain.network.useCase

import kotlinx.coroutines.delay

/**
 * Suspend function that monitor the VPN state.
 *
 * It never returns until the VPN state is off.
 */
suspend fun NetworkUseCase.waitForVpnDisabled() {
    // Polls each second, so it returns up to a second late; cancellable at delay.
    while (networkRepository.isVpnInUse()) delay(1000)
}
