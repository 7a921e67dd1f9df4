/*
 * Builds the whole period picker from a ProfilePause and an optional saved selection: a fixed
 * title, one row per PeriodPickerChoice in declaration order, and exactly one selected index.
 */
package networkapp.presentation.profile.picker.period.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.profile.common.model.ProfilePause
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice

class ProfilePauseToPeriodPickerUi : (ProfilePause, Set<Int>?) -> PickerUi<PeriodPickerChoice> {
    private val choiceMapper = PeriodPickerChoiceToUi()

    /**
     * Rows follow entries order, so an ordinal is also a row index. Only the first element of
     * initialIndex is used, so {1, 0} selects {1}. When it is null or empty, the pause decides the
     * selection.
     */
    override fun invoke(pause: ProfilePause, initialIndex: Set<Int>?): PickerUi<PeriodPickerChoice> =
        PickerUi(
            title = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.profile_pause_edit_holidays_title),
                emptyList(),
                false
            ),
            choices = PeriodPickerChoice.entries.map { choiceMapper(it) },
            selectedIndexes = setOf(initialIndex?.firstOrNull()
                ?: if (pause.holidays == true) {
                    PeriodPickerChoice.HOLIDAYS.ordinal
                } else {
                    // pause.holidays being false or null both select NOT_HOLIDAYS.
                    PeriodPickerChoice.NOT_HOLIDAYS.ordinal
                }),
        )
}
