/*
 * Describes a tooltip anchored by default to the R.id.more view, with display and dismiss events
 * that default to the same tooltip id.
 */
package common.presentation.main.model

import fr.evlevel.network.R
import networkapp.presentation.ext.tooltip.TooltipImpl

data class BottomBarTooltip(
    val id: String = "x-tooltip-notification_settings",
    val targetId: Int = R.id.more,
    val builder: TooltipImpl.Builder,
) {
    sealed interface Event {
        val id: String

        data class Display(override val id: String = "x-tooltip-notification_settings") : Event
        data class Dismiss(override val id: String = "x-tooltip-notification_settings") : Event
    }
}
