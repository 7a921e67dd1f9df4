/*
 * Pairs a host type and category, either possibly null, with a name and icon.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class LanHostType(
    val type: LanHost.Type?,
    val name: String,
    val icon: String,
    val category: LanHost.Category?
)
