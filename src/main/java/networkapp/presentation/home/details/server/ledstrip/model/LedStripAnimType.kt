package networkapp.presentation.home.details.server.ledstrip.model

/**
 * The LED strip animations the screen offers.
 */
enum class LedStripAnimType {
    STATIC, BREATHING, RAIN, TRAIL, ORGANIC, WAVE
}
