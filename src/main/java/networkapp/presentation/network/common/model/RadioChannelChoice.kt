/*
 * Parcelable channel option made of a channel value, a dfs value and a radio ID.
 */
package networkapp.presentation.network.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class RadioChannelChoice(
    open val value: Int,
    open val dfs: Int,
    open val radioId: Int
) : Parcelable {
    /**
     * A value of 0 stands for automatic channel selection.
     */
    fun isAutoChannel() = value == 0
}
