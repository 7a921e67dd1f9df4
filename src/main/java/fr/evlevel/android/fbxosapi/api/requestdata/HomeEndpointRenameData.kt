/*
 * Holds the one new label string for renaming an endpoint.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal data class HomeEndpointRenameData(
    val label: String,
)
