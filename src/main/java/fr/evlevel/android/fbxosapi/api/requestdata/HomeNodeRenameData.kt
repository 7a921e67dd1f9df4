/*
 * Holds only the new label for renaming a node.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal data class HomeNodeRenameData(
    val label: String,
)
