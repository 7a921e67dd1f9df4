/*
 * Gson maps each board identifier string in JSON to an enum constant through SerializedName, so
 * the constant names never appear in the data.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

/**
 * A string that matches none of these values gives no constant.
 */
enum class BoardName {
    @SerializedName("fbxgw-r1/full")
    revolution_1,
    @SerializedName("fbxgw-r2/full")
    revolution_2,
    @SerializedName("fbxgw-r1/mini")
    mini_1,
    @SerializedName("fbxgw-r2/mini")
    mini_2,
    @SerializedName("fbxgw-r1/one")
    onebox_1,
    @SerializedName("fbxgw-r2/one")
    onebox_2,
    @SerializedName("fbxgw7-r1/full")
    v7,
    @SerializedName("fbxgw8-r1")
    v8,
    @SerializedName("ibxgw8-r1")
    v8_ild,
    @SerializedName("fbxgw9-r1")
    v9
}
