package common.data.changelog.entity

/**
 * New-features state kept by the app: the stored new-features data (reset on the first connection and when the
 * changelog is shown), ids of the features whose highlight was already shown, and the version whose changelog
 * was shown.
 */
data class NewFeaturesSettings(
    val newFeaturesData: String? = null,
    val displayedFeatures: List<String>,
    val changelogDisplayed: String? = null,
)
