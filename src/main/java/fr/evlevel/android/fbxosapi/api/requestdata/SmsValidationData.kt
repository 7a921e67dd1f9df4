package fr.evlevel.android.fbxosapi.api.requestdata

import com.google.gson.annotations.SerializedName

/**
 * Body data containing the application hash.
 */
data class SmsValidationData(@SerializedName("id") val applicationHash: String?) {
    /**
     * The type of the application (constant).
     */
    private val Type = "android"
}
