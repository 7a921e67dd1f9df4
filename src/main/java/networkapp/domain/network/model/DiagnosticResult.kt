/*
 * Models the outcome of each network diagnostic check as a sealed hierarchy. Every result carries
 * a Type and a list of entries, each tied to an access point and band and rated with a Severity.
 * Fixable results hold entries that pair the current setting with the expected one, while
 * NotFixable results only report a finding. The two range results carry no entries and supply
 * their severity directly. For all other results, the overall severity is derived from the worst
 * entry.
 */
package networkapp.domain.network.model

import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.model.Repeater

sealed interface DiagnosticResult<T : DiagnosticResult.Entry> {

    val entryList: List<T>
    val generalSeverity: Severity
        get() = when {
            entryList.any { it.severity == Severity.BAD } -> Severity.BAD
            entryList.any { it.severity == Severity.WARNING } -> Severity.WARNING
            else -> Severity.OK
        }

    val type: Type

    enum class Type {
        WIFI_ENCRYPTION,
        WIFI_VISIBILITY,
        WIFI_ENABLED,
        WIFI_BANDWIDTH,
        WIFI_CHANNEL,
        WIFI_CARD,
        WIFI_CARD_HARDWARE_FAILURE,
        WIFI_RANGE,
        REPEATER_RANGE
    }

    /**
     * Every entry identifies the access point by apId and the radio band, and carries its own
     * severity. generalSeverity reads that severity.
     */
    interface Entry {
        val apId: Int
        val band: WifiInfoModel.Band
        val severity: Severity
    }

    /**
     * ApEntry is used for findings that apply to a whole access point radio. BssEntry narrows a
     * finding to one network, identified by bssId.
     */
    interface ApEntry : Entry

    interface BssEntry : Entry {
        val bssId: String
    }

    // --------  FIXABLE

    sealed class Fixable<T : Entry>(override val entryList: List<T>, override val type: Type, val globalIssue: Boolean = false) : DiagnosticResult<T>

    /**
     * Each entry sets the encryption currently in use beside safeEncryption, so the difference can
     * be shown or applied.
     */
    class WifiEncryptions(list: List<EntryImpl>) : Fixable<WifiEncryptions.EntryImpl>(list, Type.WIFI_ENCRYPTION) {
        data class EntryImpl(
            override val apId: Int,
            override val band: WifiInfoModel.Band,
            override val bssId: String,
            val encryption: WifiEncryptionType,
            override val severity: Severity,
            val safeEncryption: WifiEncryptionType
        ) : BssEntry
    }

    class WifiVisibility(list: List<EntryImpl>) : Fixable<WifiVisibility.EntryImpl>(list, Type.WIFI_VISIBILITY) {
        data class EntryImpl(
            override val apId: Int,
            override val band: WifiInfoModel.Band,
            override val bssId: String,
            val isSsidVisible: Boolean,
            val shouldSsidBeVisible: Boolean,
            override val severity: Severity
        ) : BssEntry
    }

    class WifiDisabled(list: List<EntryImpl>) : Fixable<WifiDisabled.EntryImpl>(list, Type.WIFI_ENABLED) {
        data class EntryImpl(
            override val apId: Int,
            override val band: WifiInfoModel.Band,
            override val bssId: String,
            val isEnabled: Boolean,
            val shouldBeEnabled: Boolean,
            override val severity: Severity
        ) : BssEntry
    }

    class WifiBandwidths(list: List<EntryImpl>) : Fixable<WifiBandwidths.EntryImpl>(list, Type.WIFI_BANDWIDTH) {
        data class EntryImpl(
            override val apId: Int,
            override val band: WifiInfoModel.Band,
            val bandWidth: RadioConfiguration.Radio.Bandwidth,
            val bestBandwidth: RadioConfiguration.Radio.Bandwidth,
            override val severity: Severity
        ) : ApEntry
    }

    class WifiChannels(list: List<EntryImpl>) : Fixable<WifiChannels.EntryImpl>(list, Type.WIFI_CHANNEL) {
        /**
         * The primary constructor is private, so the public constructor always sets shouldBeAuto
         * to true. Callers only state whether the channel is currently automatic.
         */
        data class EntryImpl private constructor(
            override val apId: Int,
            override val band: WifiInfoModel.Band,
            val isAuto: Boolean,
            val shouldBeAuto: Boolean,
            override val severity: Severity
        ) : ApEntry {
            // The channel is always expected to be automatic
            constructor(apId: Int, band: WifiInfoModel.Band, isAuto: Boolean, severity: Severity) :
                this(apId, band, isAuto, true, severity)
        }
    }

    /**
     * This is the only Fixable result built with globalIssue set to true. All the other Fixable
     * results keep the default of false.
     */
    class WifiCardsStatus(list: List<EntryImpl>) : Fixable<WifiCardsStatus.EntryImpl>(list, Type.WIFI_CARD, true) {
        data class EntryImpl(
            override val apId: Int,
            override val band: WifiInfoModel.Band,
            val state: WifiState,
            val expectedStates: List<WifiState>,
            override val severity: Severity
        ) : ApEntry
    }

    // ----------  NOT FIXABLE

    sealed class NotFixable<T : Entry>(override val entryList: List<T>, override val type: Type) : DiagnosticResult<T>

    class WifiCardHardwareFailure(list: List<EntryImpl>) : NotFixable<WifiCardHardwareFailure.EntryImpl>(list, Type.WIFI_CARD_HARDWARE_FAILURE) {
        /**
         * As with the channel entries, the private primary constructor means shouldBeDetected is
         * always true when built through the public constructor.
         */
        data class EntryImpl private constructor(
            override val apId: Int,
            override val band: WifiInfoModel.Band,
            val detected: Boolean,
            @Suppress("MemberVisibilityCanBePrivate")
            val shouldBeDetected: Boolean,
            override val severity: Severity
        ) : ApEntry {
            // The card is always expected to be detected
            constructor(apId: Int, band: WifiInfoModel.Band, detected: Boolean, severity: Severity) :
                this(apId, band, detected, true, severity)
        }
    }

    /**
     * Passes an empty entry list and overrides generalSeverity. As a result, the severity comes
     * from the constructor argument and not from the entry-based default.
     */
    class DeviceWifiRange(
        val weaklyConnectedDevices: List<Device>,
        override val generalSeverity: Severity,
        val repeaters: List<Repeater>
    ) : NotFixable<Entry>(emptyList(), Type.WIFI_RANGE)

    /**
     * Like DeviceWifiRange, this result has no entries. Its severity is given directly, alongside
     * the repeaters concerned and a Range verdict.
     */
    class RepeaterRange(
        override val generalSeverity: Severity,
        val repeaters: List<Repeater>,
        val range: Range
    ) : NotFixable<Entry>(emptyList(), Type.REPEATER_RANGE) {
        enum class Range {
            TOO_CLOSE,
            TOO_FAR_WIFI,
            TOO_FAR_ETHERNET,
            GOOD,
            EXCELLENT
        }
    }

    // Common types

    enum class Severity {
        /**
         * Values are declared from best to worst. generalSeverity compares against BAD and WARNING
         * by name, so it does not depend on this order.
         */
        OK,
        WARNING,
        BAD
    }
}
