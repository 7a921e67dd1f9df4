/*
 * Immutable holder carrying only a wopSid string, with data-class value equality.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class Wop(
    val wopSid: String
)
