/*
 * Carries a single enabled flag for AirMedia as one value.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class AirMediaConfiguration(
        val enabled: Boolean
)
