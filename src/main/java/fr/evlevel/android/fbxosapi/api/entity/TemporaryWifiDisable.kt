/*
 * Wraps a single Long value, remaining, with no logic of its own.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class TemporaryWifiDisable(
    val remaining: Long
)
