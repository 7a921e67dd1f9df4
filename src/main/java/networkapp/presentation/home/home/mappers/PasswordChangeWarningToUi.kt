/*
 * Maps a password-change warning to a dismissable warning whose title carries the change date as a
 * formatted-date argument, with a null second field and a fixed action label.
 */
package networkapp.presentation.home.home.mappers

import common.domain.common.utils.DateGroupFinder
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.common.model.DismissableWarningUi
import networkapp.presentation.home.home.model.HomeWarning

class PasswordChangeWarningToUi : (HomeWarning.PasswordChange) -> DismissableWarningUi {

    val dateGroupFinder = DateGroupFinder()
    override fun invoke(warning: HomeWarning.PasswordChange): DismissableWarningUi {
        val date = warning.info.date
        // The date's epoch milliseconds choose the wording: the Today and Yesterday slices get
        // their own formats, and every other slice uses the general one.
        val resId = when (dateGroupFinder.whenIsThis(date.time)) {
            DateGroupFinder.Slice.Today -> R.string.home_password_changed_date_format_today
            DateGroupFinder.Slice.Yesterday -> R.string.home_password_changed_date_format_yesterday
            else -> R.string.home_password_changed_date_format
        }
        // The formatted date is nested as the title's only argument.
        return DismissableWarningUi(
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.home_password_changed_title),
                listOf(
                    ParametricStringUi(
                        ParametricStringUi.FormattedDate(resId, date),
                        emptyList(),
                        false
                    )
                ),
                true
            ),
            null,
            R.string.home_password_changed_action
        )
    }
}
