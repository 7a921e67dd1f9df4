/*
 * Describes the WAN state screen's display data: internet status text with label and background
 * colour resources, a connection type, an optional LTE modem status with its text colour, and
 * download and upload rates.
 */
package networkapp.presentation.home.connection.model

import androidx.annotation.ColorRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class WanStateUi(
    val internetState: InternetStateUi,
    val connectionType: Int,
    val lteState: LteStateUi?,
    val downRate: RateUi,
    val upRate: RateUi
) {

    data class InternetStateUi(
        val text: Int,

        @ColorRes
        val labelColorRes: Int,

        @ColorRes
        val backgroundColorRes: Int
    )

    data class LteStateUi(
        val modemStatus: Int,

        @ColorRes
        val textColor: Int
    )

    /**
     * Each rate pairs a status, a label with a colour resource, with a parametric string holding
     * the rate value.
     */
    data class RateUi(
        val status: Status,
        val value: ParametricStringUi
    ) {
        data class Status(
            val label: Int,

            @ColorRes
            val color: Int
        )
    }
}
