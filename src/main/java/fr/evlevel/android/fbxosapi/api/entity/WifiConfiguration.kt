/*
 * Holds the Wi-Fi data model that Gson fills from JSON: global settings, per-radio access points
 * with status, per-band capabilities and configuration, and per-network BSS entries.
 * @SerializedName maps JSON keys that begin with a digit, which cannot be Kotlin names, onto
 * fields and enum constants. AccessPoint.getCapability picks the capability block that matches the
 * configured band. Bss.isWifiActive tests one network, and the outer isWifiActive asks whether any
 * BSS in a list is active.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

object WifiConfiguration {

    data class Global(
        val enabled: Boolean,
        val macFilterState: MacFilterState?,
        val powerSaving: Boolean?
    ) {
        enum class MacFilterState {
            disabled, whitelist, blacklist
        }
    }

    data class AccessPoint(
        val id: Int,
        val name: String?,
        val status: Status,
        val capabilities: Capabilities,
        val config: Configuration
    ) {
        /**
         * A null band or _2d4g falls to the else branch, so both return capability2d4g. Any result
         * may be null when the JSON lacked that band's key.
         */
        fun getCapability(): Capabilities.Capability? {
            return when (config.band) {
                Configuration.Band._5g -> capabilities.capability5g
                Configuration.Band._60g -> capabilities.capability60g
                Configuration.Band._6g -> capabilities.capability6g
                else -> capabilities.capability2d4g
            }
        }

        data class Status(
            val state: State,
            val channelWidth: Int?,
            val primaryChannel: Int?,
            val secondaryChannel: Int?,
            val dfsCacRemainingTime: Int,
            val dfsDisabled: Boolean?
        ) {
            /**
             * Constant names are matched to the JSON text as written, so renaming one breaks
             * parsing of that state.
             */
            enum class State {
                scanning, no_param, bad_param, disabled, disabled_planning, disabled_power_saving,
                disabled_temp, no_active_bss, starting, stopping, acs, ht_scan, dfs, active, failed
            }
        }

        data class Capabilities(
            @SerializedName("2d4g") val capability2d4g: Capability?,
            @SerializedName("5g") val capability5g: Capability?,
            @SerializedName("60g") val capability60g: Capability?,
            @SerializedName("6g") val capability6g: Capability?
        ) {
            data class Capability(
                val ht_20: Boolean,
                val ht_40: Boolean,
                val vht_80: Boolean,
                val vht_80_80: Boolean,
                val vht_160: Boolean
            )
            companion object {
                const val CAPABILITIES_2D4G = "2d4g"
                const val CAPABILITIES_5G = "5g"
                const val CAPABILITIES_60G = "60g"
                const val CAPABILITIES_6G = "6g"
            }
        }

        data class Configuration(
            val channelWidth: Int,
            val primaryChannel: Int,
            val secondaryChannel: Int,
            val dfsEnabled: Boolean,
            val band: Band?,
            val ht: Ht
        ) {
            enum class Band {
                @SerializedName("2d4g") _2d4g,
                @SerializedName("5g") _5g,
                @SerializedName("60g") _60g,
                @SerializedName("6g") _6g
            }

            data class Ht(
                var htEnabled: Boolean,
                var acEnabled: Boolean
            )
        }
    }

    /**
     * activeBssParams is read from the "config" key rather than a key with its own name.
     */
    data class Bss(
        val id: String,
        val phyId: Int,
        val status: Status,
        val useSharedParams: Boolean,
        val bssParams: Configuration?,
        val sharedBssParams: Configuration?,
        @SerializedName("config") val activeBssParams: Configuration?
    ) {
        /**
         * The null check on enabled covers a null activeBssParams and lets the smart cast read
         * enabled directly. For example, enabled true with state starting gives false.
         */
        fun isWifiActive(): Boolean {
            return activeBssParams?.enabled != null && activeBssParams.enabled && status.state == Status.State.active
        }
        data class Configuration(
            val enabled: Boolean,
            val ssid: String?,
            val encryption: Encryption?,
            val hideSsid: Boolean,
            val key: String?,
            val eapolVersion: Int,
            val wpsEnabled: Boolean
        ) {
            enum class Encryption {
                wep, wpa_psk_tkip, wpa_psk_auto, wpa_psk_ccmp, wpa12_psk_auto,
                wpa2_psk_tkip, wpa2_psk_auto, wpa2_psk_ccmp, wpa23_psk_ccmp,
                wpa3_psk_ccmp, wpa23_psk_ccmp_mrsno
            }
        }

        data class Status(
            val state: State,
            val staCount: Int,
            val authorizedStaCount: Int,
            val isMainBss: Boolean,
            val customKeySsid: String?
        ) {
            enum class State {
                phy_stopped, no_param, bad_param, disabled,
                starting, active, failed, temp_disabled
            }
        }
    }

    /**
     * Returns true at the first BSS that reports active and stops checking the rest. An empty list
     * returns false.
     */
    fun isWifiActive(bssList: ArrayList<Bss>): Boolean {
        if(bssList.isNotEmpty()){
            for(bss in bssList){
                if(bss.isWifiActive()){
                    return true
                }
            }
        }
        return false
    }
}
