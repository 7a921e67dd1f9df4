/*
 * Maps an advice id to the changelog content, and maps a profile to a localized status line. Only
 * the exact id "Main changelog" gives an AdviceUi, and any other id gives null. The profile
 * overload picks a string resource from the pause state and the next event date. It fills that
 * string with the date, formatted by a pattern read from resources.
 */
package networkapp.presentation.home.changelog.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import java.text.SimpleDateFormat
import java.util.Locale
import networkapp.presentation.profile.common.mapper.ProfileDetailsToNextEventDateFormat
import networkapp.presentation.profile.common.model.BasicProfile

class ChangelogMapper(
    private val context: Context
) : (String) -> AdviceUi? {
    override fun invoke(id: String): AdviceUi? {
        return if (id == "Main changelog") {
            AdviceUi(
                page = AdviceUi.Page.createFromRes(
                    ParametricStringUi.create(fr.evlevel.network.R.string.changelog_title),
                    ParametricStringUi.create(fr.evlevel.network.R.string.changelog_desc),
                    fr.evlevel.network.R.drawable.changelog
                ),
                nextButton = fr.evlevel.network.R.string.close
            )
        } else {
            null
        }
    }

    fun invoke(profile: BasicProfile): String {

        val state = profile.state
        val nextEventDate = profile.nextEventDate

        val date = nextEventDate?.let {
            // This value becomes a resource id; when it is null, date stays null and the string
            // gets a null argument.
            val resId = ProfileDetailsToNextEventDateFormat().invoke(profile)
            resId?.toInt()?.let {
                val format = context.getString(it)
                SimpleDateFormat(format, Locale.getDefault()).format(nextEventDate)
            }
        }

        return context.getString(
            when {
                // This branch must come before the plain Paused check, or the dated variant would
                // never be chosen.
                state is BasicProfile.State.Paused && nextEventDate != null -> {
                    fr.evlevel.network.R.string.profile_list_item_paused_until
                }

                state is BasicProfile.State.Paused -> {
                    fr.evlevel.network.R.string.profile_list_item_paused
                }

                // && binds tighter than ||, so Limited matches with or without a date, while
                // Regular needs one.
                state is BasicProfile.State.UnPaused.Forced.Limited || state is BasicProfile.State.UnPaused.Regular && nextEventDate != null -> {
                    fr.evlevel.network.R.string.profile_list_item_unpaused_until
                }

                else -> {
                    fr.evlevel.network.R.string.profile_list_item_unpaused
                }
            },
            date
        )
    }
}
