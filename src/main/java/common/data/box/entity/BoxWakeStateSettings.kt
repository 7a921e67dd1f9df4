/*
 * Holds a box wake state, its wopSid and its wake capability, and writes all three to shared
 * preferences.
 */
package common.data.box.entity

import android.content.SharedPreferences
import common.domain.box.model.BoxWakeCapability
import common.domain.box.model.BoxWakeState

internal data class BoxWakeStateSettings(
    val wakeState: BoxWakeState,
    val wopSid: String?,
    val wakeCapability: BoxWakeCapability
) {
    fun save(preferences: SharedPreferences) {
        // Enums are stored by name, so renaming a constant changes the saved text; apply writes in
        // the background and returns nothing.
        preferences.edit()
            .putString("wakeState", wakeState.name)
            .putString("wopSid", wopSid)
            .putString("wakeCapability", wakeCapability.name)
            .apply()
    }
}
