/*
 * Holds four display values, a device count string and three Android resource ids (one drawable,
 * two strings), with value equality written out by hand.
 */
package networkapp.presentation.network.macfilter.home.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class MacFilterHomeUi(
    val deviceCountValue: String,
    @DrawableRes val imageRes: Int,
    @StringRes val filterTypeValue: Int,
    @StringRes val deviceCountLabel: Int,
) {
    /**
     * Two instances are equal only when all four properties match, and the count string is
     * compared by content, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MacFilterHomeUi) return false
        if (imageRes != other.imageRes) return false
        if (filterTypeValue != other.filterTypeValue) return false
        if (deviceCountLabel != other.deviceCountLabel) return false
        return deviceCountValue == other.deviceCountValue
    }

    /**
     * Folds the same four properties that equals compares, multiplying by 31 at each step, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = imageRes.hashCode()
        result = result * 31 + filterTypeValue.hashCode()
        result = result * 31 + deviceCountLabel.hashCode()
        return result * 31 + deviceCountValue.hashCode()
    }

    override fun toString(): String =
        "MacFilterHomeUi(imageRes=$imageRes, filterTypeValue=$filterTypeValue, " +
            "deviceCountLabel=$deviceCountLabel, deviceCountValue=$deviceCountValue)"
}
