/*
 * Holds which of two button panels, media or numpad, is displayed.
 */
package networkapp.presentation.remote.control.model

data class Remote(val displayedPanel: Panel) {

    enum class Panel {
        MEDIA,
        NUMPAD
    }
}
