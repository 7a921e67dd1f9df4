/*
 * Parcelable bandwidth option for one radio, listing the primary channels valid at that bandwidth.
 */
package networkapp.presentation.network.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RadioBandwidthChoice(
    val validPrimaryChannels: ArrayList<RadioPrimaryChannelChoice>,
    val value: Int,
    val radioId: Int
) : Parcelable
