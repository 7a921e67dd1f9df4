package networkapp.data.user.behavior.repository

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.user.behavior.mapper.StringKeyToTipMapper
import networkapp.data.user.behavior.mapper.TipToStringKeyMapper
import networkapp.data.user.behavior.mapper.UserRecordsToCategoriesDisplayedMapper
import networkapp.domain.user.model.Tip
import networkapp.domain.user.model.UniverseCategory

class UserBehaviorRepositoryImpl(val appPreferences: AppConfigurationRepository) {

    /** How many times the user has displayed each category. */
    fun getCategoriesDisplayed(): Map<UniverseCategory, Int> {
        val records = appPreferences.getUserBehaviorRecords()

        return UserRecordsToCategoriesDisplayedMapper()(records)
    }

    /** Indicate which tips has been consumed by the user. */
    fun getConsumedTips(): Set<Tip> {
        val records = appPreferences.getUserBehaviorRecords()

        // Stored keys with no matching Tip are dropped, and toSet removes duplicates.
        return records.tipsConsumed.mapNotNull(StringKeyToTipMapper()).toSet()
    }

    /** Indicate for an specific box which tips the user choose to receive by a box notification. */
    fun getSubscribedTips(boxId: String): Set<Tip> {
        // Subscriptions are kept per boxId, so one box's choices never affect another.
        val records = appPreferences.getUserPersonaRecords(boxId)

        return records.tipsSubscriptions.mapNotNull(StringKeyToTipMapper()).toSet()
    }

    /** Indicate that a tip has been consumed by the user. */
    fun setTipConsumed(tip: Tip) {
        val mapper = TipToStringKeyMapper()
        val records = appPreferences.getUserBehaviorRecords()
        val tipName = mapper(tip)

        // A tip already consumed leaves the list unchanged, so repeated calls keep a single entry.
        val newTips = records.tipsConsumed.let {
            if (tipName !in it) it.plus(tipName) else it
        }

        appPreferences.setUserBehaviorRecords(records.copy(tipsConsumed = newTips))
    }

    /** Indicate that the user subscribes, for a specific box, to box notifications about a tip. */
    fun setTipSubscription(boxId: String, tip: Tip) {
        val records = appPreferences.getUserPersonaRecords(boxId)
        val mapper = TipToStringKeyMapper()
        val tipName = mapper(tip)

        // Subscribing twice to the same tip for a box keeps one entry.
        val newTips = records.tipsSubscriptions.let {
            if (tipName !in it) it.plus(tipName) else it
        }

        // Only this box's records are written back, with the updated subscription list.
        appPreferences.setUserPersonaRecords(boxId, records.copy(tipsSubscriptions = newTips))
    }
}
