/*
 * Reports which Wi-Fi diagnostic result details screen is being shown. Each method forwards the
 * caller's screen class and one fixed screen name to the repository's setCurrentScreen. Every name
 * follows the pattern diagNetworkDetails, then the category, then Ok or Ko.
 */
package networkapp.domain.analytics.network.diag.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl
import kotlin.reflect.KClass

class AnalyticsWifiDiagnosticUseCase(val repository: AnalyticsRepositoryImpl) {
    // Result details screens, one Ok and one Ko name per category (the detail view model picks by severity)
    fun setDetailsBandwidthOkScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsBandwidthOk")
    fun setDetailsBandwidthKoScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsBandwidthKo")
    /**
     * The method name starts with setResultDetails, but the screen name it sends follows the same
     * diagNetworkDetails pattern as its neighbours.
     */
    fun setResultDetailsVisibilityOkScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsVisibilityOk")
    fun setDetailsVisibilityKoScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsVisibilityKo")
    fun setDetailsRangeOkScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsRangeOk")
    fun setDetailsRangeKoScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsRangeKo")
    /**
     * Renaming any of these strings changes the screen name reported to analytics, so earlier and
     * later reports no longer match.
     */
    fun setResultDetailsEncryptionOkScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsEncryptionOk")
    fun setResultDetailsEncryptionKoScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsEncryptionKo")
    fun setDetailsChannelsOkScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsChannelsOk")
    fun setDetailsChannelsKoScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsChannelsKo")
    fun setDetailsStateOkScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsStateOk")
    fun setDetailsStateKoScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsStateKo")
    /**
     * Repeaters is the last category pair. A new category needs both an Ok method and a Ko method
     * to keep the pairing.
     */
    fun setDetailsRepeatersOkScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsRepeatersOk")
    fun setDetailsRepeatersKoScreen(screenClass: KClass<*>) = repository.setCurrentScreen(screenClass, "diagNetworkDetailsRepeatersKo")
}
