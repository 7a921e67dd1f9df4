/*
 * Pairs an LED's on/off state with a flag for whether it is loading.
 */
package networkapp.presentation.home.details.repeater.details.model

internal class RepeaterDetailsUi {
    data class LedStatus(
        val isActivated: Boolean,
        val isLoading: Boolean,
    )
}
