/*
 * Builds the navigation actions that leave the Wi-Fi settings screen, each pairing an action id
 * from R.id with an argument Bundle that the destination reads by key. Callers use the companion
 * factory functions, which leave the result key at its default and return only the NavDirections
 * interface, so the navigation library reads actionId and arguments from them. Each nested data
 * class keeps its inputs as properties and builds a fresh Bundle on every read of arguments, so
 * nothing is shared between reads. The result key constants name the channels over which picker
 * and edit screens hand a choice back, so the sender and the listener must use the same string.
 */
package networkapp.presentation.network.wifisettings.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisettings.modify.encryption.model.EncryptionSettings
import networkapp.presentation.network.wifisettings.picker.network.model.WifiInfoList

/**
 * The private constructor keeps this class a pure namespace; actions are made through the nested
 * classes or the companion functions.
 */
class WifiSettingsFragmentDirections private constructor() {
    /**
     * Opens the network picker with the current list of networks; as a data class, two instances
     * are equal when their result key and list are equal.
     */
    data class ActionWifiSettingsToWifiNetworkPicker(
        val resultKey: String = WIFI_SETTINGS_PICK_NETWORK_RESULT_KEY,
        val wifiInfos: WifiInfoList
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_wifiSettings_to_wifiNetworkPicker

        /**
         * Silences the compiler warning on the casts below, which are reached only after the
         * matching isAssignableFrom check has passed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            putString("resultKey", WIFI_SETTINGS_PICK_NETWORK_RESULT_KEY)
            // The check runs on the declared class, not on the runtime object, so for WifiInfoList
            // the same branch is taken on every read. Parcelable is tried first, so a type that
            // implements both interfaces is stored as Parcelable. If it implements neither,
            // reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(WifiInfoList::class.java)) {
                putParcelable("wifiInfos", this@ActionWifiSettingsToWifiNetworkPicker.wifiInfos as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WifiInfoList::class.java)) {
                putSerializable("wifiInfos", this@ActionWifiSettingsToWifiNetworkPicker.wifiInfos as Serializable)
            } else {
                throw UnsupportedOperationException(WifiInfoList::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Same shape as the network picker action, but with its own action id and result key, so the
     * reconnection choice comes back on a channel separate from the main network pick.
     */
    data class ActionWifiSettingsToWifiReconnectionNetworkPicker(
        val resultKey: String = WIFI_SETTINGS_PICK_RECONNECTION_NETWORK_RESULT_KEY,
        val wifiInfos: WifiInfoList
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_wifiSettings_to_wifiReconnectionNetworkPicker

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            putString("resultKey", WIFI_SETTINGS_PICK_RECONNECTION_NETWORK_RESULT_KEY)
            if (Parcelable::class.java.isAssignableFrom(WifiInfoList::class.java)) {
                putParcelable("wifiInfos", this@ActionWifiSettingsToWifiReconnectionNetworkPicker.wifiInfos as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WifiInfoList::class.java)) {
                putSerializable("wifiInfos", this@ActionWifiSettingsToWifiReconnectionNetworkPicker.wifiInfos as Serializable)
            } else {
                throw UnsupportedOperationException(WifiInfoList::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Opens the security picker with the current encryption settings under the key "encryption",
     * which the destination must read with that exact string.
     */
    data class ActionWifiSettingsToWifiSecurityPicker(
        val resultKey: String = WIFI_SETTINGS_PICK_SECURITY_RESULT_KEY,
        val encryption: EncryptionSettings
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_wifiSettings_to_wifiSecurityPicker

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            putString("resultKey", WIFI_SETTINGS_PICK_SECURITY_RESULT_KEY)
            // The same Parcelable-then-Serializable choice as above, applied to
            // EncryptionSettings.
            if (Parcelable::class.java.isAssignableFrom(EncryptionSettings::class.java)) {
                putParcelable("encryption", this@ActionWifiSettingsToWifiSecurityPicker.encryption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EncryptionSettings::class.java)) {
                putSerializable("encryption", this@ActionWifiSettingsToWifiSecurityPicker.encryption as Serializable)
            } else {
                throw UnsupportedOperationException(EncryptionSettings::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Password comes first in the parameter list, which matches the companion factory that passes
     * its prev argument by position.
     */
    data class ActionWifiSettingsToWifiChangePassword(
            val password: String,
            val encryption : WifiEncryption,
            val resultKey: String = WIFI_SETTINGS_PASSWORD_CHANGE_RESULT_KEY
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_wifiSettings_to_wifiChangePassword
        override val arguments get() = Bundle().apply {
            putString("password", password)
            // Java enums implement Serializable, so an enum that is not also Parcelable would take
            // the second branch here.
            if (Parcelable::class.java.isAssignableFrom(WifiEncryption::class.java)) {
                putParcelable("encryption", encryption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WifiEncryption::class.java)) {
                putSerializable("encryption", encryption as Serializable)
            } else {
                throw UnsupportedOperationException(WifiEncryption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("resultKey", WIFI_SETTINGS_PASSWORD_CHANGE_RESULT_KEY)
        }
    }

    /**
     * Opens the name editor with the current name; both values are strings, so no type check is
     * needed before putting them in the Bundle.
     */
    data class ActionWifiSettingsToWifiChangeName(
        val name: String,
        val resultKey: String = WIFI_SETTINGS_SSID_CHANGE_RESULT_KEY
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_wifiSettings_to_wifiChangeName
        override val arguments get() = Bundle().apply {
            putString("name", name)
            putString("resultKey", WIFI_SETTINGS_SSID_CHANGE_RESULT_KEY)
        }
    }

    /**
     * Unlike the picker actions, this one has no default key constant, so the caller must supply
     * refreshParentKey.
     */
    data class ActionWifiSettingsToWifiAdvancedSettings(
        /**
         * The Box ID.
         */
        val boxId: String,
        val refreshParentKey: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_wifiSettings_to_wifiAdvancedSettings
        override val arguments get() = Bundle().apply {
            putString("boxId", boxId)
            putString("refreshParentKey", refreshParentKey)
        }
    }

    /**
     * Carries the box id together with the current configuration. The configuration goes through
     * the same Parcelable-or-Serializable choice before the result key is added.
     */
    data class ActionWifiSettingsToWifiConfigurationTypePicker(
        /**
         * The Box ID.
         */
        val boxId: String,
        val configuration: WifiConfiguration,
        val resultKey: String = WIFI_SETTINGS_PICK_CONFIG_TYPE_RESULT_KEY
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_wifiSettings_to_wifiConfigurationTypePicker
        override val arguments get() = Bundle().apply {
            putString("boxId", boxId)
            if (Parcelable::class.java.isAssignableFrom(WifiConfiguration::class.java)) {
                putParcelable("configuration", configuration as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WifiConfiguration::class.java)) {
                putSerializable("configuration", configuration as Serializable)
            } else {
                throw UnsupportedOperationException(WifiConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("resultKey", WIFI_SETTINGS_PICK_CONFIG_TYPE_RESULT_KEY)
        }
    }

    /**
     * Holds the result keys shared by whoever sends a result and whoever listens for it.
     */
    companion object {
        const val WIFI_SETTINGS_PICK_NETWORK_RESULT_KEY = "x-wifi-settings-pick-network"
        const val WIFI_SETTINGS_PASSWORD_CHANGE_RESULT_KEY = "x-wifi-settings-password-change-result"
        const val WIFI_SETTINGS_SSID_CHANGE_RESULT_KEY = "x-wifi-settings-ssid-change-result"
        const val WIFI_SETTINGS_PICK_CONFIG_TYPE_RESULT_KEY = "x-wifi-settings-pick-config-type"

        const val WIFI_SETTINGS_PICK_RECONNECTION_NETWORK_RESULT_KEY =
            "x-wifi-settings-pick-reconnection-network"

        const val WIFI_SETTINGS_PICK_SECURITY_RESULT_KEY =
            "x-wifi-settings-pick-security"

        /**
         * Example: actionWifiSettingsToWifiNetworkPicker(list) yields an action whose resultKey is
         * "x-wifi-settings-pick-network", and the picker receives that string under "resultKey".
         */
        fun actionWifiSettingsToWifiNetworkPicker(infoList: WifiInfoList): NavDirections = ActionWifiSettingsToWifiNetworkPicker(wifiInfos = infoList)

        fun actionWifiSettingsToWifiReconnectionNetworkPicker(infoList: WifiInfoList): NavDirections = ActionWifiSettingsToWifiReconnectionNetworkPicker(wifiInfos = infoList)

        fun actionWifiSettingsToWifiSecurityPicker(encryption: EncryptionSettings): NavDirections = ActionWifiSettingsToWifiSecurityPicker(encryption = encryption)

        /**
         * prev is forwarded by position as the password argument.
         */
        fun actionWifiSettingsToWifiChangePassword(prev: String, encryption: WifiEncryption): NavDirections = ActionWifiSettingsToWifiChangePassword(prev, encryption)

        fun actionWifiSettingsToWifiChangeName(name: String) : NavDirections = ActionWifiSettingsToWifiChangeName(name)

        /**
         * The only factory that takes a key from its caller, which it forwards unchanged as
         * refreshParentKey.
         */
        fun actionWifiSettingsToWifiAdvancedSettings(boxId: String, refreshParentKey: String) : NavDirections = ActionWifiSettingsToWifiAdvancedSettings(boxId, refreshParentKey)

        /**
         * The configuration type picker receives the default
         * WIFI_SETTINGS_PICK_CONFIG_TYPE_RESULT_KEY as its result key.
         */
        fun actionWifiSettingsToWifiConfigurationTypePicker(boxId: String, configuration: WifiConfiguration) : NavDirections = ActionWifiSettingsToWifiConfigurationTypePicker(boxId, configuration)
    }
}
