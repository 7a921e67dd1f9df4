package common.presentation.start.wake.process.model

/**
 * Define UI presentation of box awakening.
 */
internal data class AwakeningStateUi(
    val isAnimPlaying: Boolean,
    val showUpdate: Boolean,
    val button: Button,
) {

    /**
     * Define UI presentation of [AwakeningStateUi] Button.
     */
    sealed class Button(val isEnabled: Boolean, val isLoading: Boolean) {

        /**
         * Idle is the only button state that accepts taps.
         */
        data object Idle : Button(isEnabled = true, isLoading = false)

        /**
         * Disabled while showing a loader, so a second tap cannot start another run.
         */
        data object Processing : Button(isEnabled = false, isLoading = true)

        data object NoOp : Button(isEnabled = false, isLoading = false)
    }
}
