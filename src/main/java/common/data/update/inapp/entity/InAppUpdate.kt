/*
 * Closed set of in-app update states produced from Play update info and later converted into the
 * domain AppUpdate.
 */
package common.data.update.inapp.entity

/**
 * In app update states
 */
sealed interface InAppUpdate {
    object NotAvailable : InAppUpdate
    data class Available(val priority: Int, val daysSincePublishing: Int, val isImmediate: Boolean) : InAppUpdate
    data class InProgress(val priority: Int, val progression: Int) : InAppUpdate
    object Unknown : InAppUpdate
    object Error : InAppUpdate
}
