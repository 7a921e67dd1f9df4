/*
 * Carries login session data: a challenge, a session token, a password salt, an optional
 * password-set flag and a permissions map.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

data class Session (
        val challenge: String,
        val sessionToken: String,
        val passwordSalt: String,
        val passwordSet: Boolean?,
        val permissions: Permissions
        ) {

    /**
     * Keys are plain strings mapped to Boolean, so lookups use the name text, not the nested Type
     * enum.
     */
    class Permissions : HashMap<String, Boolean>() {
        /**
         * Each SerializedName gives Gson the lowercase text it reads and writes, so a JSON value
         * "pvr" maps to PVR.
         */
        enum class Type {
            @SerializedName("downloader") DOWNLOADER,
            @SerializedName("settings") SETTINGS,
            @SerializedName("contacts") CONTACTS,
            @SerializedName("calls") CALLS,
            @SerializedName("explorer") EXPLORER,
            @SerializedName("parental") PARENTAL,
            @SerializedName("pvr") PVR,
            @SerializedName("tv") TV,
            @SerializedName("player") PLAYER,
            @SerializedName("home") HOME,
            @SerializedName("camera") CAMERA,
            @SerializedName("profile") PROFILE,
            @SerializedName("vm") VM,
            @SerializedName("wdo") WDO
        }
    }
}
