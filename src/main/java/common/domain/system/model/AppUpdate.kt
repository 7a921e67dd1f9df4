/*
 * Models update status as available (urgency, days since publishing), in progress (urgency,
 * progress), error, or not available.
 */
package common.domain.system.model

sealed interface AppUpdate {
    data class Available(
        val isUrgent: Boolean,
        val daysSincePublishing: Int,
    ) : AppUpdate

    data class InProgress(
        val isUrgent: Boolean,
        val progress: Int
    ) : AppUpdate

    object Error : AppUpdate

    object NotAvailable : AppUpdate
}
