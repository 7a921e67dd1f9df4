/*
 * Holds device-screen settings and writes them to SharedPreferences in one batch: the check date,
 * the suggestion flag, and one boolean per collapsable section and host category.
 */
package networkapp.data.device.entity

import android.content.SharedPreferences
import fr.evlevel.android.fbxosapi.api.entity.LanHost
import networkapp.domain.device.main.model.CollapsableDeviceSection

data class DeviceSettings(
    val lastCheckDate: Long,
    val sectionCollapseStatus: Map<CollapsableDeviceSection, Boolean>,
    val categoryCollapseStatus: Map<LanHost.Category, Boolean>,
    val profileSuggestionDismissed: Boolean
) {
    fun update(preferences: SharedPreferences) {
        // Section and category keys end with the map key's toString(), so key X gives
        // "pref-device-section-collapsed-X". Entries missing from a map leave their stored value
        // untouched.
        with(preferences.edit().putLong("pref-device-last-check-type", lastCheckDate).putBoolean("pref-profile-suggestion-dismissed", profileSuggestionDismissed)) {
            sectionCollapseStatus.forEach { (k, v) ->
                putBoolean("pref-device-section-collapsed-$k", v)
            }

            categoryCollapseStatus.forEach { (k, v) ->
                putBoolean("pref-device-category-collapsed-$k", v)
            }

            apply()
        }
    }
}
