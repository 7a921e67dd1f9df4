/*
 * Defines a sealed two-level hierarchy of Wi-Fi states, with Disabled and Enabled each grouping
 * three singletons. Parcelize generates the parceling code that WifiConfiguration relies on
 * through writeParcelable.
 */
package networkapp.presentation.network.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface WifiState : Parcelable {
    sealed interface Disabled : WifiState {
        @Parcelize
        data object Temporarily : Disabled

        @Parcelize
        data object Configuration : Disabled

        @Parcelize
        data object Planning : Disabled
    }

    sealed interface Enabled : WifiState {
        @Parcelize
        data object Starting : Enabled

        @Parcelize
        data object Started : Enabled

        @Parcelize
        data object Error : Enabled
    }
}
