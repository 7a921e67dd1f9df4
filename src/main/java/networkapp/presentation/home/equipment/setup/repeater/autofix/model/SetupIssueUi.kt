/*
 * Carries one setup issue's display data (label, drawable id and packed color) with value equality
 * and hashing over all three fields.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class SetupIssueUi(
    val label: String,
    @DrawableRes val iconRes: Int,
    @ColorInt val color: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupIssueUi) return false
        if (iconRes != other.iconRes) return false
        if (label != other.label) return false
        return color == other.color
    }

    override fun hashCode(): Int {
        var result = iconRes.hashCode()
        // The result is ((iconRes * 31) + label hash) * 31 + color. For example, iconRes 1, label
        // hash 0 and color 2 give 963.
        result = (result * 31 + label.hashCode()) * 31
        return color.hashCode() + result
    }

    override fun toString(): String =
        "SetupIssueUi(iconRes=$iconRes, label=$label, color=$color)"
}
