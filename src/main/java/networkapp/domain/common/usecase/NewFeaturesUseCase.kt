/*
 * Tracks which new-feature highlights have been shown. A feature can be highlighted until its id
 * is in the repository's displayed list, after which it stays hidden.
 */
package networkapp.domain.common.usecase

import common.data.changelog.repository.NewFeaturesRepositoryImpl
import networkapp.domain.common.model.NewFeatures

class NewFeaturesUseCase(val appVersion: String, val repository: NewFeaturesRepositoryImpl) {
    fun canHighlightFeature(feature: NewFeatures): Boolean = feature.id !in repository.featuresSettings.displayedFeatures

    fun onFeatureHighlightDisplayed(feature: NewFeatures) {
        with(repository) {
            val featureId = feature.id
            // Writes back a copy with the id appended rather than editing the stored list, so a
            // repeated call stores the id twice.
            featuresSettings.let { settings ->
                featuresSettings = settings.copy(displayedFeatures = settings.displayedFeatures.toMutableList().apply { add(featureId) })
            }
        }
    }
}
