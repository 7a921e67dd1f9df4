/*
 * Holds writable new-features settings and the nullable last connected version.
 */
package common.data.changelog.repository

import common.data.changelog.entity.NewFeaturesSettings

interface NewFeaturesSettingsRepository {
    var newFeaturesSettings: NewFeaturesSettings
    var lastConnectedVersion: String?
}
