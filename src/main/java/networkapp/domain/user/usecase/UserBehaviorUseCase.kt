/*
 * Builds the sorted set of tips still to show for a box, and clears a category highlight from the
 * box's stored persona records. getAvailableTips takes the box's subscribed tips and drops any
 * already consumed. It then turns each remaining tip into its TipData form and orders the result
 * with TipComparator. removeBadge reads the box's persona records from the behavior repository's
 * preferences and writes them back without one category key.
 */
package networkapp.domain.user.usecase

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.domain.apps.model.BrandAppInfo

import java.util.TreeSet

import networkapp.data.user.behavior.mapper.CategoryToStringKeyMapper
import networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl
import networkapp.domain.user.model.Tip
import networkapp.domain.user.model.TipData
import networkapp.domain.user.model.UniverseCategory

class UserBehaviorUseCase(
    val behaviorRepository: UserBehaviorRepositoryImpl,
    val appRepository: BrandApplicationRepositoryImpl
) {
    fun getAvailableTips(boxId: String): TreeSet<TipData> {

        // The when is the lambda's value, so it must be exhaustive, and a new Tip case needs a
        // branch here.
        val availableTipsData = behaviorRepository.getSubscribedTips(boxId)
            .minus(behaviorRepository.getConsumedTips())
            .map { tip ->
                when (tip) {
                    Tip.EditWifiConfig -> TipData.EditWifiConfig
                    // Only FilesApp carries data: the store intent for the download app.
                    Tip.FilesApp -> TipData.FilesApp(
                        appRepository.getStoreIntent(BrandAppInfo.Type.DOWNLOAD)
                    )
                    Tip.SleepPlanning -> TipData.SleepPlanning
                    Tip.WifiDiagnostic -> TipData.WifiDiagnostic
                    Tip.WifiPlanning -> TipData.WifiPlanning
                    Tip.WifiSharing -> TipData.WifiSharing
                }
            }

        // The TreeSet treats tips that the comparator ranks equal as duplicates, so it keeps at
        // most one TipData per class.
        return TreeSet(TipComparator()).apply { addAll(availableTipsData) }
    }

    /** The category is no longer highlighted for this box. */
    fun removeBadge(boxId: String, category: UniverseCategory) {
        val appPreferences = behaviorRepository.appPreferences
        val records = appPreferences.getUserPersonaRecords(boxId)
        // All other record fields are copied unchanged; only the category's mapped key is taken
        // out of categoryHighlight.
        appPreferences.setUserPersonaRecords(
            boxId,
            records.copy(categoryHighlight = records.categoryHighlight - CategoryToStringKeyMapper()(category))
        )
    }

    class TipComparator : Comparator<TipData> {

        /**
         * WifiDiagnostic (1) sorts first and WifiSharing (6) sorts last.
         */
        private val classPriority = mapOf(
            TipData.WifiDiagnostic::class to 1,
            TipData.WifiPlanning::class to 2,
            TipData.SleepPlanning::class to 3,
            TipData.FilesApp::class to 4,
            TipData.EditWifiConfig::class to 5,
            TipData.WifiSharing::class to 6
        )

        /**
         * A lower priority number sorts first, and a class missing from the map counts as 0, so it
         * sorts ahead of all others. Values stay between 0 and 6, so the subtraction cannot
         * overflow.
         */
        override fun compare(
            first: TipData,
            second: TipData
        ) = (classPriority[first::class] ?: 0).minus(classPriority[second::class] ?: 0)
    }
}
