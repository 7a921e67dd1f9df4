/*
 * Deep-link destinations, each tied to a box through boxId; Parcelize lets them travel in Android
 * bundles, and the sealed interface lets a when expression cover every destination without an else
 * branch.
 */
package networkapp.presentation.start.router.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface DeepLink : Parcelable {

    val boxId: String

    @Parcelize
    data class DeviceDetails(
        override val boxId: String,
        val deviceId: String,
        val lanInterface: String
    ) : DeepLink

    @Parcelize
    data class DeviceEdit(
        override val boxId: String,
        val deviceId: String,
        val lanInterface: String
    ) : DeepLink

    @Parcelize
    data class Home(
        override val boxId: String
    ) : DeepLink

}
