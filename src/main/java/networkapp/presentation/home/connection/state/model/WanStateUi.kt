package networkapp.presentation.home.connection.state.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

/**
 * Represents a WAN connection, and its state.
 *
 * @property connectionType WAN type (xDSL, FTTH) or unknown.
 */
data class WanStateUi(
    val internetState: InternetStateUi,
    val connectionType: Int,
    val lteState: LteStateUi?,
    val downRate: RateUi,
    val upRate: RateUi,
) {
    /**
     * @property text What is shown in the connection state status
     * @property labelColorRes Color apply on neutral parts (text, borders...)
     * @property backgroundColorRes Background color of the connection state status
     */
    data class InternetStateUi(
        val text: Int,
        val labelColorRes: Int,
        val backgroundColorRes: Int,
    )

    /**
     * @param modemStatus Text of the LTE modem status
     * @param textColor Color apply on neutral parts (text, borders...)
     */
    data class LteStateUi(
        val modemStatus: Int,
        val textColor: Int,
    )

    /**
     * Rate for one direction. WanStateToUi builds one from the instant download speed and one from
     * the instant upload speed.
     */
    data class RateUi(
        val status: Status,
        val value: ParametricStringUi,
    ) {
        /**
         * Label and color are kept together as one value, so they are always set and compared as a
         * pair.
         */
        data class Status(
            val label: Int,
            val color: Int,
        )
    }
}
