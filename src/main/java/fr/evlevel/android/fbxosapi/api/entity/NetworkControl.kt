/*
 * Immutable snapshot of parental-control state, pairing current, default, override and rule modes
 * with profile identity and optional host and MAC lists.
 */
package fr.evlevel.android.fbxosapi.api.entity

import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration.Mode

/**
 * Only ruleMode, hosts and macs may be null; every other field is required.
 */
data class NetworkControl(
    val currentMode: Mode,
    val defaultMode: Mode,
    val override: Boolean,
    val overrideMode: Mode,
    val ruleMode: Mode?,
    val hosts: List<LanHost>?,
    val macs: List<String>?,
    val nextChange: Long,
    val resolution: Int,
    val cdayranges: List<String>,
    val profileName: String,
    val profileIcon: String,
    val profileId: Long
)
