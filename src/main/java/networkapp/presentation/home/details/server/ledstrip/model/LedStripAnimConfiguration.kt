/*
 * Holds LED strip state: on/off, brightness, offered animations and the selected one, if any.
 */
package networkapp.presentation.home.details.server.ledstrip.model

data class LedStripAnimConfiguration(
    val isEnabled: Boolean,
    val brightness: Int,
    val types: List<LedStripAnimType>,
    val currentType: LedStripAnimType?
)
