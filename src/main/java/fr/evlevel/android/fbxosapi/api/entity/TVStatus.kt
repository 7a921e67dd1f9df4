/*
 * Holds two boolean flags, tvEnabled and fromExt, with no behavior of its own.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class TVStatus (
    val tvEnabled: Boolean,
    val fromExt: Boolean
)
