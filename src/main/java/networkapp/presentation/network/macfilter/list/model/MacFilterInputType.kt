/*
 * Lists two input choices, a device list or a MAC address, and is parcelable so it can go in a
 * Bundle.
 */
package networkapp.presentation.network.macfilter.list.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MacFilterInputType : Parcelable {

    DEVICE_LIST,

    MAC_ADDRESS
}
