/*
 * Display models for one radio section of the advanced Wi-Fi screen: a title, a state, bandwidth
 * text with a warning flag, optional primary and secondary channel rows with an enabled flag, and
 * an optional countdown message.
 */
package networkapp.presentation.network.advancedwifi.model

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.core.model.ParametricStringUi

class AdvancedWifiConfigurationUi {

    data class Radio(
        val sectionTitle: ParametricStringUi,
        val state: Int,
        val bandWidth: Bandwidth,
        val primaryChannel: Channel?,
        val secondaryChannel: Channel?,
        val countDown: CountDownMessage?,
    ) {
        data class Bandwidth(
            val value: ParametricStringUi,
            val warning: Boolean,
        )

        data class Channel(
            val value: ParametricStringUi,
            val isEnabled: Boolean,
        )
    }
}
