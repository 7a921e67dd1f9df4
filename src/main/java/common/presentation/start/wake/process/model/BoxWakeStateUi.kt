/*
 * Describes what a wake screen shows: resource ids for text and images, plus animation, update and
 * button flags.
 */
package common.presentation.start.wake.process.model

data class BoxWakeStateUi(
    val title: Int,
    val desc: Int?,
    val image: Image,
    val imgDesc: Int,
    val isAnimPlaying: Boolean,
    val showUpdate: Boolean,
    val button: Button,
) {
    /**
     * Both subtypes carry a resource id, so only the subtype tells a static image from an
     * animation.
     */
    sealed interface Image {
        class Resource(val resId: Int) : Image
        class Animation(val resId: Int) : Image
    }

    sealed class Button(
        val text: Int,
        val isEnabled: Boolean,
        val isLoading: Boolean,
    ) {
        /**
         * Always enabled and never loading.
         */
        class Idle(text: Int) : Button(
            text = text,
            isEnabled = true,
            isLoading = false,
        )

        /**
         * Unlike Idle, the caller sets both flags.
         */
        class Processing(
            text: Int,
            isEnabled: Boolean,
            isLoading: Boolean,
        ) : Button(
            text = text,
            isEnabled = isEnabled,
            isLoading = isLoading,
        )
    }
}
