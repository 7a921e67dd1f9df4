package fr.evlevel.lib.ui.components.picker.model

/**
 * A picker row of Type.NOTICE: a message shown in the colours of its style.
 */
data class PickerNoticeItem(
    val message: CharSequence,
    val style: PickerNoticeStyle,
) : PickerListItem(Type.NOTICE)
