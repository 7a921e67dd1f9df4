package fr.evlevel.lib.ui.components.picker.model

/**
 * The [PickerSettings] class represents a picker's behavior settings.
 *
 * @param hasMultiSelection Whether the picker allows multiple selection.
 * @param closeBehavior The close behaviour of the picker.
 */
data class PickerSettings(
    val hasMultiSelection: Boolean = false,
    val closeBehavior: PickerUi.CloseBehavior = PickerUi.CloseBehavior.OnSelect(true),
)
