/*
 * Plain area record holding a label, rgb value, icon and livingroom flag.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class HomeAreaData(
    val label: String,
    val rgb: Long,
    val icon: String,
    val livingroom: Boolean,
)
