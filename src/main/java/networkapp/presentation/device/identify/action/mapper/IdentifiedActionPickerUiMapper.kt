/*
 * Builds the picker content shown for a device that is already identified: a fixed title and two
 * choices, YES then NO, each with its own label and icon. The mapper is itself a function of the
 * empty argument and the earlier selection, so a picker can call it directly to render its model.
 */
package networkapp.presentation.device.identify.action.mapper

import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice

/**
 * Implements a two-argument function type rather than an interface, so an instance can be passed
 * around or invoked like a lambda.
 */
class IdentifiedActionPickerUiMapper :
    (EmptyArgument, Set<Int>?) -> PickerUi<IdentificationActionPickerChoice> {

    /**
     * The argument carries nothing and is not read; the result depends only on selectedChoiceIds.
     * At most one choice ends up selected: null or an empty set gives no selection, and a set with
     * several ids keeps only its first in iteration order, so {1} selects index 1 while null
     * leaves both unselected.
     */
    override fun invoke(
        argument: EmptyArgument,
        selectedChoiceIds: Set<Int>?,
    ): PickerUi<IdentificationActionPickerChoice> {
        // Choice order matters because selection is given by position: YES is index 0, NO is index
        // 1. Each label is a string resource with an empty argument list.
        return PickerUi(
            title = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_identification_action_picker_identified_title),
                emptyList(),
                false,
            ),
            choices = listOf(
                PickerChoiceUi(
                    title = ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.device_identification_action_picker_identified_yes),
                        emptyList(),
                        false,
                    ),
                    value = IdentificationActionPickerChoice.YES,
                    icon = R.drawable.ic_edit,
                    iconTint = R.attr.colorOnBackgroundStrong,
                ),
                PickerChoiceUi(
                    title = ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.device_identification_action_picker_identified_no),
                        emptyList(),
                        false,
                    ),
                    value = IdentificationActionPickerChoice.NO,
                    icon = R.drawable.ic_device_identification_no_edit,
                    iconTint = R.attr.colorOnBackgroundStrong,
                ),
            ),
            selectedIndexes = setOfNotNull(selectedChoiceIds?.firstOrNull()),
        )
    }
}
