/*
 * Parcelable choice between selecting a device and typing an IP address, so it can be stored in a
 * Bundle.
 */
package networkapp.presentation.network.lan.port.settings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PortForwardingSelectDeviceInputType: Parcelable{
    SELECT_DEVICE,
    ENTER_IP
}
