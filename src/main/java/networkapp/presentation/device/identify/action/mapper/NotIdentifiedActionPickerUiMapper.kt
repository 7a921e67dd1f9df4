/*
 * Produces the picker content for a device that is not identified yet, with the same shape as the
 * identified variant: one title and the choices YES then NO, but with different labels and icons.
 * The selection passed in is reduced to at most one position before being handed to the picker.
 */
package networkapp.presentation.device.identify.action.mapper

import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice

/**
 * As a function type, an instance can be stored as the picker's mapper and called with (argument,
 * selection).
 */
class NotIdentifiedActionPickerUiMapper :
    (EmptyArgument, Set<Int>?) -> PickerUi<IdentificationActionPickerChoice> {

    /**
     * Only selectedChoiceIds affects the output. A null or empty set selects nothing; a set like
     * {0, 1} keeps just its first element by iteration order, so with that order only index 0, the
     * YES choice, is marked.
     */
    override fun invoke(
        argument: EmptyArgument,
        selectedChoiceIds: Set<Int>?,
    ): PickerUi<IdentificationActionPickerChoice> {
        // List position is what selectedIndexes refers to, so reordering these choices changes
        // which one a stored selection marks. Both choices share one tint attribute and differ
        // only in label and icon.
        return PickerUi(
            title = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_identification_action_picker_not_identified_title),
                emptyList(),
                false,
            ),
            choices = listOf(
                PickerChoiceUi(
                    title = ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.device_identification_action_picker_not_identified_yes),
                        emptyList(),
                        false,
                    ),
                    value = IdentificationActionPickerChoice.YES,
                    icon = R.drawable.ic_device_identification_block,
                    iconTint = R.attr.colorOnBackgroundStrong,
                ),
                PickerChoiceUi(
                    title = ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.device_identification_action_picker_not_identified_no),
                        emptyList(),
                        false,
                    ),
                    value = IdentificationActionPickerChoice.NO,
                    icon = R.drawable.ic_device_identification_nothing,
                    iconTint = R.attr.colorOnBackgroundStrong,
                ),
            ),
            selectedIndexes = setOfNotNull(selectedChoiceIds?.firstOrNull()),
        )
    }
}
