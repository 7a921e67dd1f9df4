package networkapp.presentation.network.diagnostic.wifi.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.network.common.model.WifiEncryption

/**
 * The value that a Wi-Fi diagnostic found ([sourceValue]) and the one it expects ([expectedValue]).
 */
sealed class DiagnosticValue<S, E> : Parcelable {
    abstract val sourceValue: S
    abstract val expectedValue: E

    @Parcelize
    data class Bandwidth(val currentValue: Int, val suggestedValue: Int) : DiagnosticValue<Int, Int>() {
        override val sourceValue get() = currentValue
        override val expectedValue get() = suggestedValue
    }

    @Parcelize
    data class Channel(val isCurrentChannelAuto: Boolean, val isSuggestedChannelAuto: Boolean) :
        DiagnosticValue<Boolean, Boolean>() {
        override val sourceValue get() = isCurrentChannelAuto
        override val expectedValue get() = isSuggestedChannelAuto
    }

    @Parcelize
    data class WifiHardwareFailure(val isWifiHardwareFailureDetected: Boolean, val shouldBeDetected: Boolean) :
        DiagnosticValue<Boolean, Boolean>() {
        override val sourceValue get() = isWifiHardwareFailureDetected
        override val expectedValue get() = shouldBeDetected
    }

    @Parcelize
    data class WifiState(val wifiState: State, val expectedStates: List<State>) :
        DiagnosticValue<WifiState.State, List<WifiState.State>>() {
        override val sourceValue get() = wifiState
        override val expectedValue get() = expectedStates

        sealed interface State : Parcelable {
            @Parcelize
            data object Active : State

            @Parcelize
            data object Starting : State

            @Parcelize
            data object Error : State

            /**
             * A DFS scan running until [endDate] (milliseconds since the epoch).
             */
            @Parcelize
            data class DfsScan(val endDate: Long) : State
        }
    }

    @Parcelize
    data class Enabled(val isEnabled: Boolean, val shouldBeEnabled: Boolean) : DiagnosticValue<Boolean, Boolean>() {
        override val sourceValue get() = isEnabled
        override val expectedValue get() = shouldBeEnabled
    }

    @Parcelize
    data class Encryption(val encryption: WifiEncryption, val safeEncryption: WifiEncryption) :
        DiagnosticValue<WifiEncryption, WifiEncryption>() {
        override val sourceValue get() = encryption
        override val expectedValue get() = safeEncryption
    }

    @Parcelize
    data class Visibility(val isSsidVisible: Boolean, val shouldSsidBeVisible: Boolean) :
        DiagnosticValue<Boolean, Boolean>() {
        override val sourceValue get() = isSsidVisible
        override val expectedValue get() = shouldSsidBeVisible
    }
}
