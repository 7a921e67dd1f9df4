/*
 * Primary channel option that extends RadioChannelChoice with the secondary channels that may be
 * paired with it.
 */
package networkapp.presentation.network.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RadioPrimaryChannelChoice(
    override val value: Int,
    override val dfs: Int,
    override val radioId: Int,
    val validSecondaryChannels: ArrayList<RadioChannelChoice>
) : RadioChannelChoice(value, dfs, radioId)
