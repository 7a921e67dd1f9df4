/*
 * Gives recommended and required bandwidth figures for four activities, nested one level per
 * grouping.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

data class SpeedRequirements(
    val activities: Activities
) {
    data class Activities(
        @SerializedName("4k_video") val uhdVideo: Requirement,
        val browsing: Requirement,
        val emailing: Requirement,
        val hdTv: Requirement
    ) {
        data class Requirement(
            val recommendedBw: Int,
            val requiredBw: Int
        )
    }
}
