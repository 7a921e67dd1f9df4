/*
 * Request payload giving the listed MAC addresses a default parental-control mode, an override
 * flag with an optional override mode and overrideUntil value, and cdayranges.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration

data class NetworkControlData(
        val macs: List<String>,
        val defaultMode: ParentalControlConfiguration.Mode,
        val override: Boolean,
        val overrideMode: ParentalControlConfiguration.Mode?,
        val overrideUntil: Long?,
        val cdayranges: List<String>
)
