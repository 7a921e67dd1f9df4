/*
 * Wraps a list of networks so the picker can receive it as one Parcelable input.
 */
package networkapp.presentation.network.wifisettings.picker.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.network.common.model.WifiInfo

@Parcelize
data class WifiInfoList(val infos: List<WifiInfo>) : Parcelable
