/*
 * Request payload naming a profile, with an optional icon.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class ProfileData(
    val name: String,
    val icon: String?,
)
