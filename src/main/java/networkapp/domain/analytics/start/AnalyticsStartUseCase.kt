/*
 * Groups the analytics, system services and brand application repositories with a fixed list of
 * user property names that are no longer reported.
 */
package networkapp.domain.analytics.start

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.system.repository.SystemServicesRepositoryImpl

class AnalyticsStartUseCase(
    val repository: AnalyticsRepositoryImpl,
    val systemServicesRepository: SystemServicesRepositoryImpl,
    val brandAppUseCase: BrandApplicationRepositoryImpl
) {

    /**
     * Companion placement lets callers read the list without building the use case.
     */
    companion object {
        // User properties that are no longer reported
        val obsoleteUserProperties = listOf(
            "has_repeater_too_far",
            "color_mode",
            "repeater_bh_type",
            "has_obsolete_security",
            "has_app_files"
        )
    }
}
