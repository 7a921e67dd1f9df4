/*
 * Decides, per box, whether to offer the Wi-Fi configuration tip and the Wi-Fi sharing tip. Each
 * handler first calls canSubscribe. It then either subscribes the tip, which also adds the MORE
 * category to the box's persona highlights, or marks the tip consumed, after which canSubscribe
 * rejects it.
 */
package networkapp.domain.common.usecase

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.apps.repository.EvlevelBrandApplicationAvailabilityRepository
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.data.user.behavior.mapper.CategoryToStringKeyMapper
import networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl
import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.domain.user.model.Tip
import networkapp.domain.user.model.UniverseCategory

class TipsUseCase(
    val wifiRepository: WifiRepositoryImpl,
    val brandAppRepository: BrandApplicationRepositoryImpl,
    val behaviorRepository: UserBehaviorRepositoryImpl,
    availabilityRepository: EvlevelBrandApplicationAvailabilityRepository,
) {
    suspend fun handleSsidTipSubscription(boxId: String, model: WifiConfigurationModel) {
        val currentTip = Tip.EditWifiConfig
        if (!canSubscribe(boxId, currentTip)) return
        if (model.wifiInfoList.isEmpty()) return
        // A distinct model consumes the tip without comparing any credentials.
        if (model.distinct) {
            behaviorRepository.setTipConsumed(currentTip)
        } else {
            // When no entry uses the shared BSS configuration, this returns with the tip neither
            // subscribed nor consumed.
            with(model.wifiInfoList.find { it.useSharedBssConfiguration } ?: return) {
                val (ssid, key) = this.ssid to this.key
                val bssConfig = wifiRepository.getDefaultWifiConfig(boxId).bsss.first().config
                // Subscribes only when both the SSID and the key match the first BSS of the box's
                // default config. Any mismatch consumes the tip.
                if (ssid == bssConfig.ssid && key == bssConfig.key) {
                    subscribeToTip(boxId, Tip.EditWifiConfig)
                } else {
                    behaviorRepository.setTipConsumed(Tip.EditWifiConfig)
                }
            }
        }
    }

    suspend fun handleWifiSharingTipSubscription(boxId: String) {
        val currentTip = Tip.WifiSharing
        if (!canSubscribe(boxId, currentTip)) return
        with(wifiRepository.getWifiGuestAccesses(boxId)) {
            // An empty guest-access list subscribes the tip, and any guest access consumes it.
            if (isEmpty()) subscribeToTip(boxId, currentTip) else behaviorRepository.setTipConsumed(currentTip)
        }
    }

    /**
     * Returns false if any given tip is subscribed for this box or is consumed. Consumed tips are
     * read without a box id.
     */
    fun canSubscribe(boxId: String, vararg currentTips: Tip): Boolean {
        if (behaviorRepository.getSubscribedTips(boxId).any { it in currentTips }) return false
        if (behaviorRepository.getConsumedTips().any { it in currentTips }) return false
        return true
    }

    fun subscribeToTip(boxId: String, tip: Tip) {
        behaviorRepository.apply {
            setTipSubscription(boxId, tip)
            val category = UniverseCategory.MORE
            // Reads the box's persona records and writes back a copy with the MORE category key
            // appended.
            appPreferences.let { pref ->
                pref.getUserPersonaRecords(boxId).let { records ->
                    pref.setUserPersonaRecords(boxId, records.copy(categoryHighlight = records.categoryHighlight + CategoryToStringKeyMapper()(category)))
                }
            }
        }
    }
}
