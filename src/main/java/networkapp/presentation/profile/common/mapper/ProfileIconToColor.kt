/*
 * Maps an icon name containing "profile_<number>" to a colour resource from a fixed table. Names
 * without that pattern get the first colour.
 */
package networkapp.presentation.profile.common.mapper

import fr.evlevel.network.R

object ProfileIconToColor : (String) -> Int {

    val colors = arrayOf(
        R.color.grey_cc,
        R.color.profile_icon_color_1,
        R.color.profile_icon_color_2,
        R.color.profile_icon_color_3,
        R.color.profile_icon_color_4,
        R.color.profile_icon_color_5,
        R.color.profile_icon_color_6,
        R.color.profile_icon_color_7,
        R.color.profile_icon_color_8,
        R.color.profile_icon_color_9,
        R.color.profile_icon_color_10,
        R.color.profile_icon_color_11,
        R.color.profile_icon_color_12
    )

    private val MATCHER = "profile_(\\d+)".toRegex()

    override fun invoke(icon: String): Int {
        // The number wraps over the table size, e.g. "profile_14" gives 14 % 13 = 1. A number too
        // large for Int fails toIntOrNull and yields index 0. find matches anywhere in the name.
        return MATCHER.find(icon)?.let { ip ->
            colors[ip.groups.lastOrNull()?.value?.toIntOrNull()?.rem(colors.size) ?: 0]
        } ?: colors[0]
    }
}
