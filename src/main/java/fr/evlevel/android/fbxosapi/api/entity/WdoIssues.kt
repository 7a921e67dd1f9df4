/*
 * Describes one reported issue with its kind, a text description, and flags for whether it is
 * transient and whether it has a fix.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Type is nullable because Gson's enum adapter gives null when issue_id matches none of the listed
 * values, so callers must handle issues they do not recognise.
 */
data class WdoIssues(
    @SerializedName("issue_id")
    val type: Type?,
    @SerializedName("issue_desc")
    val description : String,
    val transient : Boolean,
    val hasFix : Boolean
) {
    /**
     * Each constant is read from the string in its annotation, not from its Kotlin name. Renaming
     * a constant leaves parsing unchanged, but editing a string changes which value maps to it.
     */
    enum class Type {
        @SerializedName("no_wifi")
        NO_WIFI,

        @SerializedName("no_nondfs_5ghz_phy")
        NO_NON_DFS_5GHZ_PHY,

        @SerializedName("no_5ghz_phy")
        NO_5GHZ_PHY_ENABLED,

        @SerializedName("ongoing_wifi_pause")
        ONGOING_WIFI_PAUSE,

        @SerializedName("inval_wifi_sec")
        INVALID_WIFI_SEC,

        @SerializedName("whitelist_on")
        WHITELIST_ON,

        @SerializedName("hidden_ssid")
        HIDDEN_SSID,

        @SerializedName("5ghz_phy_starting")
        WIFI_5GHZ_STARTING,

        @SerializedName("5ghz_phy_failed")
        WIFI_5GHZ_FAILED,

        @SerializedName("bridge_mode_on")
        BRIDGE_MODE_ON,

        @SerializedName("box_unsupported")
        UNSUPPORTED_BOX,

        @SerializedName("rptr_ahead_of_gw")
        REPEATER_AHEAD_OF_GATEWAY,

        @SerializedName("dfs_unrestricted")
        DFS_UNRESTRICTED,
    }
}
