/*
 * Holds a single area id, a Long, in the field area.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal data class HomeNodeAreaData(
    val area: Long,
)
