/*
 * Defines the parcelable results a configuration-type picker returns. The two objects nest under
 * ConfigurationType but implement ConfigurationTypePickerResult directly.
 */
package networkapp.presentation.network.wifisettings.modify.type.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ConfigurationTypePickerResult : Parcelable {
    sealed interface ConfigurationType {
        /**
         * Parcelize generates the Parcelable implementation for this singleton.
         */
        @Parcelize
        data object Separated : ConfigurationTypePickerResult

        @Parcelize
        data object Unified : ConfigurationTypePickerResult
    }
}
