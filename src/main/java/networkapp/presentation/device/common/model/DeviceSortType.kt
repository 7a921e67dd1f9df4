package networkapp.presentation.device.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The orders the device list can be shown in, one for each order of the domain.
 */
@Parcelize
enum class DeviceSortType : Parcelable {
    NAME,
    DEVICE_TYPE,
    CONNEXION_TYPE,
    FIRST_CONNECTION,
    DISCONNECTION
}
