/*
 * Builds the duration picker for a request: the mode selects the title, the message and the label
 * and value arrays. Each label is paired with the value at its index into a DurationPickerValue
 * that also carries the profile id.
 */
package networkapp.presentation.profile.picker.duration.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.common.model.DurationPickerValue

class ProfileDurationPickerUiMapper(private val context: Context) :
    (DurationPickerRequest, Set<Int>?) -> PickerUi<DurationPickerValue> {

    private val durationModeToTitleMapper = DurationPickerModeToTitle()
    private val durationModeToMessageMapper = DurationPickerModeToMessage()
    private val entriesMapper = DurationPickerModeToEntries()
    private val valuesMapper = DurationPickerModeToValues()

    override fun invoke(
        request: DurationPickerRequest,
        currentSelection: Set<Int>?,
    ): PickerUi<DurationPickerValue> {
        val entries = context.resources.getStringArray(entriesMapper(request.mode))
        // Read by the entries' indexes, so this array must be no shorter than entries, or
        // values[index] throws.
        val values = context.resources.getIntArray(valuesMapper(request.mode))

        return PickerUi(
            title = durationModeToTitleMapper(request.mode),
            message = durationModeToMessageMapper(request.mode),
            choices = entries.mapIndexed { index, label ->
                PickerChoiceUi(
                    title = ParametricStringUi(ParametricStringUi.RawString(label), emptyList(), false),
                    value = DurationPickerValue(request.profileId, values[index]),
                )
            },
            selectedIndexes = setOf(currentSelection?.firstOrNull() ?: (entries.size - 1)),
            validateButton = R.string.profile_pause_duration_picker_validate,
        )
    }
}
