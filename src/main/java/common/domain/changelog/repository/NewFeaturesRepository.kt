/*
 * Contract for tracking the last connected app version, the highlighted feature names and the last
 * changelog shown.
 */
package common.domain.changelog.repository

interface NewFeaturesRepository {

    fun getLastConnectedVersion(): String?
    fun setLastConnectedVersion(version: String)

    fun getHighlightedFeatures(): List<String>
    fun setHighlightedFeatures(features: List<String>)

    fun getLastChangelogDisplayed(): String?
    fun setLastChangelogDisplayed()

    fun addHighlightedFeature(feature: String)
}
