/*
 * Keeps the new-features settings as three entries in the app preferences, reached through the
 * AppConfigurationRepository's appPreferences. Each read builds a fresh NewFeaturesSettings from
 * the stored entries. Each assignment writes all three entries in one edit, so the property holds
 * no state of its own and a read always reflects the last write.
 */
package common.data.changelog.repository

import androidx.core.content.edit
import common.data.changelog.entity.NewFeaturesSettings
import networkapp.data.configuration.repository.AppConfigurationRepository

/**
 * The new-features settings ([featuresSettings]), kept in the app preferences beside the app settings
 * ([featureSettings]: last connected version) that the start-up and home screens read with them.
 */
class NewFeaturesRepositoryImpl(val featureSettings: AppConfigurationRepository) {

    var featuresSettings: NewFeaturesSettings
        get() = featureSettings.appPreferences.let {
            // A missing string entry reads as null, and a missing set reads as an empty list.
            NewFeaturesSettings(
                newFeaturesData = it.getString(PREF_NEW_FEATURES_DATA, null),
                displayedFeatures = it.getStringSet(PREF_DISPLAYED_FEATURES, null).orEmpty().toList(),
                changelogDisplayed = it.getString(PREF_CHANGELOG_DISPLAYED, null),
            )
        }
        set(settings) = featureSettings.appPreferences.edit {
            // Putting a null string removes the key, so it reads back as null.
            putString(PREF_NEW_FEATURES_DATA, settings.newFeaturesData)
            // Stored as a set, so duplicate ids collapse and list order is not kept: [a, b, a]
            // reads back as two entries.
            putStringSet(PREF_DISPLAYED_FEATURES, settings.displayedFeatures.toSet())
            putString(PREF_CHANGELOG_DISPLAYED, settings.changelogDisplayed)
        }

    /**
     * Renaming a key makes values stored under the old key unreadable.
     */
    private companion object {
        const val PREF_NEW_FEATURES_DATA = "newFeaturesData"
        const val PREF_DISPLAYED_FEATURES = "displayedFeatures"
        const val PREF_CHANGELOG_DISPLAYED = "changelogDisplayed"
    }
}
