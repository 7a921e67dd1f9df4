/*
 * Pairs a granted flag with a text description of one permission.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class Permission(
        val granted: Boolean,
        val desc: String
)
