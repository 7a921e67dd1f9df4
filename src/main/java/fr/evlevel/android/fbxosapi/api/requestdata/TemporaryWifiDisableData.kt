package fr.evlevel.android.fbxosapi.api.requestdata

import com.google.gson.annotations.SerializedName

/**
 * Body data needed to lock the WIFI.
 */
data class TemporaryWifiDisableData(
    /**
     * Duration of the lock.
     */
    val duration: Long,
    /**
     * Interface to keep enabled.
     */
    val keep: Keep?
) {
    enum class Keep {
        @SerializedName("2d4g")
        _2d4g,

        @SerializedName("5g")
        _5g,

        @SerializedName("6g")
        _6g
    }
}
