/*
 * Immutable record of consumed tips, the last universe shown and per-screen display counts.
 */
package networkapp.data.configuration.entity

data class UserBehaviorRecords(
    val tipsConsumed: Set<String>,
    val lastUniverseDisplayed: String?,
    val homeDisplayCount: Int,
    val deviceDisplayCount: Int,
    val profileDisplayCount: Int,
    val networkDisplayCount: Int,
    val moreDisplayCount: Int
)
