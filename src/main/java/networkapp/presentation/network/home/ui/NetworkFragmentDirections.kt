/*
 * Describes each navigation action that leaves the network home screen as a value object holding
 * its destination action id and packing its constructor values into a Bundle under fixed string
 * keys. Each action class pairs an actionId with an arguments getter, and its equals, hashCode and
 * toString are written out over those same fields, so two instances with equal values compare and
 * hash alike. The companion factories are the entry points: they build an action, supply default
 * result keys when the caller leaves them out, and return it typed as NavDirections.
 */
package networkapp.presentation.network.home.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use the nested action
 * classes or the companion factories.
 */
class NetworkFragmentDirections private constructor() {
    /**
     * Leads to the diagnostic destination with a box id as its only argument.
     */
    class ActionNetworkHomeToDiagnostic(public val boxId: String) : NavDirections {
        public override val actionId: Int = R.id.action_networkHome_to_diagnostic

        /**
         * A new Bundle is built on every read, so changes to a returned bundle never reach the
         * action or later reads.
         */
        public override val arguments: Bundle
            @SuppressLint("DeprecatedMethod")
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes instead of using is means an instance equals only another
            // of exactly this class.
            if (other == null || other::class.java != this::class.java) return false
            other as ActionNetworkHomeToDiagnostic
            if (this.boxId != other.boxId) return false
            return true
        }

        /**
         * Hashes boxId alone, matching equals, which compares only boxId.
         */
        public override fun hashCode(): Int {
            var result = boxId.hashCode()
            return result
        }

        public override fun toString(): String = "ActionNetworkHomeToDiagnostic(boxId=$boxId)"
    }

    /**
     * Carries no box id; its only argument is the result key, which falls back to a fixed string
     * when the caller passes none.
     */
    class ActionNetworkHomeToEncryptionWarningMessage(public val resultKey: String =
            "x-NetworkFragment-encryption-warning-message-result") : NavDirections {
        public override val actionId: Int = R.id.action_networkHome_to_encryptionWarningMessage

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stored under the key resultKey, the name the receiving destination must use to
                // read it back.
                result.putString("resultKey", this.resultKey)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != this::class.java) return false
            other as ActionNetworkHomeToEncryptionWarningMessage
            if (this.resultKey != other.resultKey) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = resultKey.hashCode()
            return result
        }

        public override fun toString(): String = "ActionNetworkHomeToEncryptionWarningMessage(resultKey=$resultKey)"
    }

    /**
     * Same shape as the diagnostic action, but its actionId targets the LAN settings destination.
     */
    class ActionNetworkHomeToLanSettings(public val boxId: String) : NavDirections {
        public override val actionId: Int = R.id.action_networkHome_to_lan_settings

        public override val arguments: Bundle
            @SuppressLint("DeprecatedMethod")
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != this::class.java) return false
            other as ActionNetworkHomeToLanSettings
            if (this.boxId != other.boxId) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = boxId.hashCode()
            return result
        }

        public override fun toString(): String = "ActionNetworkHomeToLanSettings(boxId=$boxId)"
    }

    /**
     * Same shape again, with the Wi-Fi diagnostic action id.
     */
    class ActionNetworkHomeToWifiDiagnostic(public val boxId: String) : NavDirections {
        public override val actionId: Int = R.id.action_networkHome_to_wifi_diagnostic

        public override val arguments: Bundle
            @SuppressLint("DeprecatedMethod")
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != this::class.java) return false
            other as ActionNetworkHomeToWifiDiagnostic
            if (this.boxId != other.boxId) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = boxId.hashCode()
            return result
        }

        public override fun toString(): String = "ActionNetworkHomeToWifiDiagnostic(boxId=$boxId)"
    }

    /**
     * Carries the box id plus a refreshParentKey that defaults to a fixed string; both are written
     * as String extras.
     */
    class ActionNetworkHomeToWifiPlanning(public val boxId: String,
            public val refreshParentKey: String = "arg-network-home-wifi-planning-result") :
            NavDirections {
        public override val actionId: Int = R.id.action_networkHome_to_wifiPlanning

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("refreshParentKey", this.refreshParentKey)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != this::class.java) return false
            other as ActionNetworkHomeToWifiPlanning
            if (this.boxId != other.boxId) return false
            if (this.refreshParentKey != other.refreshParentKey) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = boxId.hashCode()
            // Standard 31-based combination: if boxId hashes to 2 and refreshParentKey to 5, the
            // result is 31 * 2 + 5 = 67, while the swapped values give 31 * 5 + 2 = 157.
            result = 31 * result + refreshParentKey.hashCode()
            return result
        }

        public override fun toString(): String = "ActionNetworkHomeToWifiPlanning(boxId=$boxId, refreshParentKey=$refreshParentKey)"
    }

    /**
     * Passes a box id and a result key, which defaults to a fixed string, to the destination of
     * R.id.actionMainToMacFilter.
     */
    class ActionMainToMacFilter(public val boxId: String,
            public val resultKey: String = "arg-network-home-mac-filter-result") : NavDirections {
        public override val actionId: Int = R.id.actionMainToMacFilter

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("resultKey", this.resultKey)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != this::class.java) return false
            other as ActionMainToMacFilter
            if (this.boxId != other.boxId) return false
            if (this.resultKey != other.resultKey) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = boxId.hashCode()
            result = 31 * result + resultKey.hashCode()
            return result
        }

        public override fun toString(): String = "ActionMainToMacFilter(boxId=$boxId, resultKey=$resultKey)"
    }

    /**
     * The only action carrying typed objects: a nullable WifiConfiguration and a required
     * WifiSettingsTargetPage, alongside the box id and a refresh key.
     */
    class ActionNetworkToWifiSettings(
        public val boxId: String,
        public val wifiConfiguration: WifiConfiguration?,
        public val page: WifiSettingsTargetPage,
        public val refreshParentKey: String = "arg-network-home-refresh") : NavDirections {
        public override val actionId: Int = R.id.action_network_to_wifiSettings

        public override val arguments: Bundle
            @SuppressLint("DeprecatedMethod")
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // The branch is chosen from WifiConfiguration's class, with Parcelable checked
                // first, so a null configuration is still written under the key as a null value.
                if (Parcelable::class.java.isAssignableFrom(WifiConfiguration::class.java)) {
                    result.putParcelable("wifiConfiguration", this.wifiConfiguration as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WifiConfiguration::class.java)) {
                    result.putSerializable("wifiConfiguration", this.wifiConfiguration as
                            Serializable?)
                } else {
                    // Reached only if WifiConfiguration implements neither interface, in which
                    // case every read of arguments throws UnsupportedOperationException.
                    throw UnsupportedOperationException(WifiConfiguration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // page is non-null, so it is cast to the non-nullable type; the same
                // Parcelable-then-Serializable order applies.
                if (Parcelable::class.java.isAssignableFrom(WifiSettingsTargetPage::class.java)) {
                    result.putParcelable("page", this.page as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WifiSettingsTargetPage::class.java)) {
                    result.putSerializable("page", this.page as Serializable)
                } else {
                    throw UnsupportedOperationException(WifiSettingsTargetPage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("refreshParentKey", this.refreshParentKey)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != this::class.java) return false
            other as ActionNetworkToWifiSettings
            if (this.boxId != other.boxId) return false
            // Kotlin's != calls equals here, so equality is as deep as WifiConfiguration and
            // WifiSettingsTargetPage define it, and two null configurations count as equal.
            if (this.wifiConfiguration != other.wifiConfiguration) return false
            if (this.page != other.page) return false
            if (this.refreshParentKey != other.refreshParentKey) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = boxId.hashCode()
            // A null configuration contributes 0; with boxId hashing to 1, the running value after
            // this line is 31 * 1 + 0 = 31.
            result = 31 * result + (wifiConfiguration?.hashCode() ?: 0)
            result = 31 * result + page.hashCode()
            result = 31 * result + refreshParentKey.hashCode()
            return result
        }

        public override fun toString(): String = "ActionNetworkToWifiSettings(boxId=$boxId, wifiConfiguration=$wifiConfiguration, page=$page, refreshParentKey=$refreshParentKey)"
    }

    /**
     * Factories return the plain NavDirections type, so callers see only actionId and arguments,
     * not the concrete fields.
     */
    companion object {
        fun actionNetworkHomeToDiagnostic(boxId: String): NavDirections = ActionNetworkHomeToDiagnostic(boxId)

        /**
         * The default here repeats the constructor default, so calling the factory and calling the
         * class directly give the same key when none is passed.
         */
        fun actionNetworkHomeToEncryptionWarningMessage(
            resultKey: String = "x-NetworkFragment-encryption-warning-message-result"
        ): NavDirections = ActionNetworkHomeToEncryptionWarningMessage(resultKey)

        fun actionNetworkHomeToLanSettings(boxId: String): NavDirections = ActionNetworkHomeToLanSettings(boxId)

        fun actionNetworkHomeToWifiDiagnostic(boxId: String): NavDirections = ActionNetworkHomeToWifiDiagnostic(boxId)

        /**
         * The default refreshParentKey matches the ActionNetworkHomeToWifiPlanning constructor
         * default.
         */
        fun actionNetworkHomeToWifiPlanning(
            boxId: String,
            refreshParentKey: String = "arg-network-home-wifi-planning-result"
        ): NavDirections = ActionNetworkHomeToWifiPlanning(boxId, refreshParentKey)

        fun actionMainToMacFilter(
            boxId: String,
            resultKey: String = "arg-network-home-mac-filter-result"
        ): NavDirections = ActionMainToMacFilter(boxId, resultKey)

        /**
         * wifiConfiguration has no default and must be passed explicitly, even when it is null.
         */
        fun actionNetworkToWifiSettings(
            boxId: String,
            wifiConfiguration: WifiConfiguration?,
            page: WifiSettingsTargetPage,
            refreshParentKey: String = "arg-network-home-refresh"
        ): NavDirections = ActionNetworkToWifiSettings(boxId, wifiConfiguration, page, refreshParentKey)
    }
}
