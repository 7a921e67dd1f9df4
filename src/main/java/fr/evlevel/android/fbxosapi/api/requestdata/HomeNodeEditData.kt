/*
 * Holds a node's new label and group as two strings.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal data class HomeNodeEditData(
    val label: String,
    val group: String,
)
