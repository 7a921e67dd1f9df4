package networkapp.presentation.network.macfilter.picker.inputtype.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a device is added to the MAC filter: picked from the device list or typed in by its address.
 */
@Parcelize
enum class MacFilterInputType : Parcelable {
    DeviceFromList,
    DeviceByMac
}
