/*
 * Groups small UI value types: setting flags for the display, LED state and strip, and a value
 * with an optional badge count.
 */
package networkapp.presentation.home.details.server.details.model

sealed class ServerDetailsUi {
    data class Settings(
        val showDisplaySettings: Boolean,
        val ledState: Boolean = false,
        val ledStrip: Boolean
    )

    data class BadgedValue(
        val value: String,
        val badge: Int? = null
    )

}
