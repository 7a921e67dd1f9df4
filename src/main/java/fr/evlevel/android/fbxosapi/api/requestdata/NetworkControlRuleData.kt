/*
 * Holds one network-control rule: its name, an enabled flag, start and end times, a
 * parental-control mode and one Boolean per weekday.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration

data class NetworkControlRuleData(
    val name: String,
    val enabled: Boolean,
    val startTime: Int,
    val endTime: Int,
    val mode: ParentalControlConfiguration.Mode,
    val weekdays: List<Boolean>,
)
