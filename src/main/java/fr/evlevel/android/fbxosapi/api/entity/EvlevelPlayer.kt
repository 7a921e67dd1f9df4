/*
 * Describes one player device on the network: its identity, model, box type, API availability and
 * reachability.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

data class EvlevelPlayer(
    val id: Int?,
    val lanGids: List<String>?,
    val mac: String,
    val apiVersion: String?,
    val apiAvailable: Boolean,
    val uid: String?,
    val deviceModel: Model?,
    val reachable: Boolean,
    val deviceName: String?,
    val lastTimeReachable: Long,
    val stbType: Type?
) {
    /**
     * Gson reads the hyphenated names fbx7hd-one and fbx7hd-delta into these underscored
     * constants, because Kotlin identifiers cannot contain hyphens.
     */
    enum class Model { fbx6hd, fbx6lc, fbx6lcv2, fbx7hd, @SerializedName("fbx7hd-one") fbx7hd_one, @SerializedName("fbx7hd-delta") fbx7hd_delta, fbx8am }
    enum class Type { stb_android, stb_v6, stb_v7 }
}
