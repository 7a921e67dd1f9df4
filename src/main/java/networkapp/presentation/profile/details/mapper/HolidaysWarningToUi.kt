/*
 * Typed as a function from a profile-details holidays warning to a dismissable warning model,
 * usable wherever such a mapper is expected.
 */
package networkapp.presentation.profile.details.mapper

import networkapp.presentation.common.model.DismissableWarningUi
import networkapp.presentation.profile.details.model.ProfileDetails

class HolidaysWarningToUi: (ProfileDetails.HolidaysWarning) -> DismissableWarningUi {

    override fun invoke(warning: ProfileDetails.HolidaysWarning
    ): DismissableWarningUi {
        TODO("Not yet implemented")
    }
}
