/*
 * Suspends the caller until the local Wi-Fi repository reports Wi-Fi as unavailable, bridging its
 * callback-style availability observer into a cancellable coroutine.
 */
package common.domain.useaccount.usecase

import common.data.common.repository.JsonRepositoryImpl
import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.data.system.repository.CustomTabBrowsingIntentRepository
import common.data.system.repository.PermissionRepositoryImpl
import common.data.system.repository.SystemServicesRepositoryImpl
import common.domain.pairing.repository.LocalWifiRepository
import common.domain.useaccount.repository.CustomerAccountLinkRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class WifiHelpConnectUseCase(
    val repository: CustomerAccountLinkRepository,
    val jsonRepository: JsonRepositoryImpl,
    customTabBrowsingIntentRepository: CustomTabBrowsingIntentRepository,
    val permissionRepository: PermissionRepositoryImpl,
    val systemServicesRepository: SystemServicesRepositoryImpl,
    val wifiRepository: LocalWifiRepositoryImpl,
) {

    suspend fun waitForWifiDisconnected() {
        var wifiSession: LocalWifiRepository.WifiSession? = null
        // The session is held in a local var so it can be released both when the wait is cancelled
        // and after it resumes normally.
        suspendCancellableCoroutine<Boolean> { continuation ->
            wifiSession = wifiRepository.observeWifiAvailability { isAvailable ->
                if (!isAvailable) {
                    // Only an unavailable report resumes the caller; available reports leave it
                    // waiting.
                    continuation.resume(true)
                }
            }
            continuation.invokeOnCancellation { wifiSession?.release() }
        }
        // Stops observing once the wait has ended normally.
        wifiSession?.release()
    }

}
