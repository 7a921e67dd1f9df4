/*
 * Builds a multi-select picker model for a profile's holiday zones, with each zone turned into a
 * choice by HolidaysToPickerChoiceUi and the current selection turned into choice positions.
 */
package networkapp.presentation.profile.details.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.extension.resources.getFormattedText
import fr.evlevel.network.R
import networkapp.presentation.profile.details.model.HolidaysChoices

internal class HolidaysChoicesToPickerUi(
    private val context: Context,
) : (HolidaysChoices) -> PickerUi {

    override fun invoke(holidaysChoices: HolidaysChoices): PickerUi {
        return PickerUi(
            title = context.getString(R.string.profile_details_holidays_picker_title),
            message = context.resources.getFormattedText(
                R.string.profile_details_holidays_picker_message,
                holidaysChoices.profileName,
            ),
            supportsMultipleSelections = true,
            closeBehavior = PickerUi.CloseBehavior.OnSelect(true),
            choices = holidaysChoices.values.map { HolidaysToPickerChoiceUi(context)(it) },
            initialSelectedIndices = holidaysChoices.currentSelection
                .map { holidaysChoices.values.indexOf(it) }.toSet(),
        )
    }
}
