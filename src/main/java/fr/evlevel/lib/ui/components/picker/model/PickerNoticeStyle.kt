/*
 * Which colours a PickerNoticeItem shows: warning or error.
 */
package fr.evlevel.lib.ui.components.picker.model

enum class PickerNoticeStyle {
    WARNING,
    ERROR,
}
