/*
 * Immutable pair of tip subscriptions and highlighted categories, each a string set.
 */
package networkapp.data.configuration.entity

data class UserPersonaRecords(
    val tipsSubscriptions: Set<String>,
    val categoryHighlight: Set<String>
)
