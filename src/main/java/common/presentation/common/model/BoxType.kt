/*
 * Sealed hierarchy of box models in which every variant is a @Parcelize data object, so any one of
 * them can travel inside the Parcelable UI classes.
 */
package common.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BoxType : Parcelable {
    /**
     * Box types that are not part of the [Supported] hierarchy.
     */
    interface Unsupported {
        @Parcelize
        data object _4G : BoxType

        @Parcelize
        data object Crystal : BoxType
    }

    /**
     * Only these variants fit Box.type. Unknown is nested here but implements BoxType directly, so
     * it is not a Supported.
     */
    sealed interface Supported : BoxType {
        @Parcelize
        data object Mini : Supported

        @Parcelize
        data object One : Supported

        @Parcelize
        data object Pop : Supported

        @Parcelize
        data object Delta : Supported

        sealed interface Ultra : Supported {
            @Parcelize
            data object Regular : Ultra

            @Parcelize
            data object Anniversary : Ultra
        }

        @Parcelize
        data object Revolution : Supported

        @Parcelize
        data object Unknown : BoxType
    }

    @Parcelize
    data object Persisted : BoxType
}
