package common.data.changelog.entity

/**
 * Ids of the new features whose highlight was already shown.
 */
data class NewFeaturesSettings(
    val displayedFeatures: List<String>,
)
