/*
 * Request payload carrying a password and a map from permission names to granted flags.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class RequestPermissionsData(
        val password: String?,
        val permissions: Map<String, Boolean>?) {

    /**
     * Grants every listed name: [CALLS, TV] becomes {calls=true, tv=true}, and a repeated name
     * collapses to one key.
     */
    constructor(saltedPassword: String, permissions: List<String>) :
            this(saltedPassword, permissions.associateWith { true })

    /**
     * Permission name strings used as list entries or map keys; CAMERAS maps to "camera" and
     * PLAYER_CONTROL to "player".
     */
    companion object {
        const val CALLS = "calls"
        const val CONTACTS = "contacts"
        const val EXPLORER = "explorer"
        const val DOWNLOADER = "downloader"
        const val CAMERAS = "camera"
        const val TV = "tv"
        const val VM = "vm"
        const val PVR = "pvr"
        const val PROFILE = "profile"
        const val PARENTAL = "parental"
        const val HOME = "home"
        const val SETTINGS = "settings"
        const val WDO = "wdo"
        const val PLAYER_CONTROL = "player"
    }
}
