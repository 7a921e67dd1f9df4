/*
 * Immutable value for one named, switchable rule: start and end times, the Mode it applies, and
 * per-weekday Boolean flags.
 */
package fr.evlevel.android.fbxosapi.api.entity

import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration.Mode

data class NetworkControlRule(
    val id: Long,
    val name: String,
    val enabled: Boolean,
    val startTime: Int,
    val endTime: Int,
    val mode: Mode,
    val weekdays: List<Boolean>
)
