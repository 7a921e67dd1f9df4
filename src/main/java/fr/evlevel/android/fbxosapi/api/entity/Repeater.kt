/*
 * Plain data model of a repeater, with its radio fronthauls, backhaul links and nested enums, read
 * through Gson annotations. It holds no logic: values arrive as constructor properties, and enum
 * constants must match incoming strings by name unless annotated.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

data class Repeater(
        val id: Long,
        val enabled: Boolean,
        val model: Model,
        val name: String?,
        val connection: Connection,
        val status: Status,
        val bootTime: Long?,
        val lastSeen: Long?,
        val mainMac: String?,
        val ledActivated: Boolean,
        val sn: String?,
        val ip: Ip?,
        val firmwareVersion: String?,
        val fronthaul: List<Fronthaul>,
        val backhaul: List<Backhaul>,
        val lastBhType: Backhaul.Type?,
        val advice: Advice
) {
    /**
     * Only this one spelling is accepted, so constant names must match incoming strings exactly.
     */
    enum class Model {
        fbxwmr
    }

    enum class Connection {
        connected,
        disconnected
    }

    enum class Status {
        unknown,
        starting,
        running,
        rebooting,
        updating,
        reboot_failure,
        update_failure
    }

    data class Ip(
            val v4: String?,
            val v6: String?
    )

    data class Fronthaul(
            val band: Band,
            val bssid: String,
            val ssid: String
    )

    /**
     * Kotlin identifiers cannot start with a digit, so the underscore names rely on SerializedName
     * to map the values "5g" and "2d4g".
     */
    enum class Band {
        @SerializedName("5g")
        _5g,
        @SerializedName("2d4g")
        _2d4g
    }

    /**
     * The placement fields pair a Strength label with an Int.
     */
    data class Backhaul(
            val type: Type,
            val band: Band?,
            val mac: String,
            val placement_str: Strength?,
            val placement: Int?,
            val best: Boolean?
    ) {

        /**
         * This enum is also used for Repeater.lastBhType.
         */
        enum class Type {
            wifi,
            eth
        }

        enum class Strength {
            weak,
            good,
            strong
        }
    }
    data class Advice(
            val tooClose: Boolean
    )
}
