/*
 * Pairs a signal and its node with a slot and its node, under a named type.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class HomeLink(
    val id: Long,
    val signalId: Long,
    val signalNode: Long,
    val slotId: Long,
    val slotNode: Long,
    val type: Type,
) {
    data class Type(val name: String)
}
