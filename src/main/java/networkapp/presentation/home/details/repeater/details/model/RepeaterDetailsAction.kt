package networkapp.presentation.home.details.repeater.details.model

/**
 * The confirmations the repeater details screen asks for: the too-close warning and the reboot.
 */
enum class RepeaterDetailsAction {
    TooClose, Reboot
}
