/*
 * Builds the picker model for choosing a pause or allow duration for one profile. Title and
 * message come from the two mode mappers, while choice labels and their integer values are read
 * from two resource arrays picked by mode and paired by position.
 */
package networkapp.presentation.profile.common.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.common.model.DurationPickerValue

class ProfileDurationPickerUiMapper(
    private val context: Context,
) : (DurationPickerRequest) -> PickerUi {
    private val durationModeToTitleMapper = DurationPickerModeToTitle(context)
    private val durationModeToMessageMapper = DurationPickerModeToMessage(context)

    override fun invoke(request: DurationPickerRequest): PickerUi {
        val mode = request.mode
        // Labels and values live in separate arrays, and entries[i] pairs with values[i], so the
        // values array for a mode must be at least as long as its entries or values[index] throws.
        val entries = context.resources.getStringArray(
            when (mode) {
                DurationPickerRequest.Mode.Pause -> R.array.profile_pause_duration_picker_entries
                DurationPickerRequest.Mode.Allow -> R.array.profile_allow_duration_picker_entries
            },
        )
        val values = context.resources.getIntArray(
            when (mode) {
                DurationPickerRequest.Mode.Pause -> R.array.profile_pause_duration_picker_values
                DurationPickerRequest.Mode.Allow -> R.array.profile_allow_duration_picker_values
            },
        )
        return PickerUi(
            title = durationModeToTitleMapper(mode),
            message = durationModeToMessageMapper(mode),
            choices = entries.mapIndexed { index, choice ->
                PickerChoiceUi(
                    choice = choice,
                    value = DurationPickerValue(request.profileId, values[index]),
                )
            },
            initialSelectedIndices = setOf(entries.size - 1),
            renewActionText = R.string.profile_pause_duration_picker_validate,
            closeBehavior = PickerUi.CloseBehavior.OnValidate,
        )
    }
}
