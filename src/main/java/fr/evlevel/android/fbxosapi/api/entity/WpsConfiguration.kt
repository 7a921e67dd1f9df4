/*
 * Holds a single flag saying whether WPS is enabled.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WpsConfiguration(
    val enabled: Boolean
)
