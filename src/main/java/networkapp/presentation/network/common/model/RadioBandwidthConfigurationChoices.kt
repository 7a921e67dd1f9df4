/*
 * Parcelable set of bandwidth options, with the configured and the effective value.
 */
package networkapp.presentation.network.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RadioBandwidthConfigurationChoices(
    val values: ArrayList<RadioBandwidthChoice>,
    val currentValue: Int,
    val effectiveValue: Int?
) : Parcelable {
    /**
     * For example, with values 20, 40 and 80 and a current value of 40, this gives 1; any missing
     * value gives null.
     */
    val currentIndex: Int? = values.map { it.value }.indexOfFirst { currentValue == it }.takeIf { it > -1 }
}
