package networkapp.presentation.network.lan.port.edit.config.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Outcomes the config screen can report back: two parcelable objects, Ok and SourceExist, grouped
 * under Success.
 */
sealed interface PortForwardingConfigResult : Parcelable {
    object Success {
        @Parcelize
        data object Ok : PortForwardingConfigResult

        @Parcelize
        data object SourceExist : PortForwardingConfigResult
    }
}
