/*
 * Parcelable enum, via @Parcelize, choosing device-list or MAC-address input.
 */
package networkapp.presentation.network.macfilter.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MacFilterInputType : Parcelable {
    DEVICE_LIST,
    MAC_ADDRESS
}
