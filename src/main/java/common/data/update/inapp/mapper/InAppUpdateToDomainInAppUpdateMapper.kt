/*
 * Reduces an InAppUpdate to the domain AppUpdate, turning the numeric priority into a flag and
 * merging states the domain does not tell apart.
 */
package common.data.update.inapp.mapper

import common.data.update.inapp.entity.InAppUpdate
import common.domain.system.model.AppUpdate

/**
 * In app update to domain model
 */
object InAppUpdateToDomainInAppUpdateMapper : (InAppUpdate) -> AppUpdate {

    /**
     * The priority flag is true only above 4, so priority 5 gives true and 4 gives false.
     */
    override fun invoke(inAppUpdate: InAppUpdate): AppUpdate =
        when (inAppUpdate) {
            is InAppUpdate.Available -> AppUpdate.Available(
                inAppUpdate.priority > 4,
                inAppUpdate.daysSincePublishing
            )

            is InAppUpdate.InProgress -> AppUpdate.InProgress(
                inAppUpdate.priority > 4,
                inAppUpdate.progression,
            )

            // Unknown is reported as NotAvailable.
            InAppUpdate.NotAvailable, InAppUpdate.Unknown -> AppUpdate.NotAvailable
            InAppUpdate.Error -> AppUpdate.Error
        }
}
