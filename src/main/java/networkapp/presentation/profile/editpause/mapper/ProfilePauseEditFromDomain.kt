/*
 * Builds the edit state for a domain pause. The pause is converted to the presentation model. When
 * holidays are shown and no day is selected, it takes its days from a default pause converted the
 * same way. The result carries the display flag and has no name error.
 */
package networkapp.presentation.profile.editpause.mapper

import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfilePause
import networkapp.domain.profile.usecase.ProfilePauseUseCase
import networkapp.presentation.profile.common.mapper.ProfilePauseDomainToPresentation
import networkapp.presentation.profile.editpause.model.ProfilePauseEdit

internal class ProfilePauseEditFromDomain : (ProfilePause, Boolean) -> ProfilePauseEdit {

    override fun invoke(pause: ProfilePause, displayHolidays: Boolean): ProfilePauseEdit {
        // A new converter is made on each call; the same instance converts both the real pause and
        // the default one.
        val mapToPresentation = ProfilePauseDomainToPresentation()
        var pauseEdit = mapToPresentation(pause)
        // Days are replaced only when holidays are displayed and every entry is false; the other
        // fields of the pause are kept.
        if (displayHolidays && pauseEdit.days.none { it }) {
            val fakePause = ProfilePause(
                id = 0L,
                name = "",
                days = ProfilePauseUseCase.DEFAULT_DAYS,
                startSeconds = ProfilePauseUseCase.DEFAULT_START_TIME,
                endSeconds = ProfilePauseUseCase.DEFAULT_END_TIME,
                isEnabled = true,
                rule = Profile.NetworkControl.Rule.DENIED
            )
            val fakePauseConverted = mapToPresentation(fakePause)
            if (fakePauseConverted.days.none { it } && fakePauseConverted.holidays == true) {
                // Evaluated but has no effect
            }
            pauseEdit = pauseEdit.copy(days = fakePauseConverted.days)
        }
        // nameError is always null here, so a freshly built edit state never starts with an error.
        return ProfilePauseEdit(
            pause = pauseEdit,
            displayHolidays = displayHolidays,
            nameError = null
        )
    }
}
