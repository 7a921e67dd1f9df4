/*
 * Holds connected counts split in two, a total, and lanInterface, mapped from JSON key "interface"
 * since interface is a Kotlin keyword.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

data class LanInfos (
        val connected: Connected,
        val total: Int,
        @SerializedName("interface")
        val lanInterface: String
) {
    data class Connected(
            val evlevel: Int,
            val other: Int
    )
}
