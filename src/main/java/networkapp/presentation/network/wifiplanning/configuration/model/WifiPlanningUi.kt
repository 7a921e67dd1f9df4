/*
 * Holds the Wi-Fi planning screen's display state: toggle and visibility flags, the shown day with
 * its planning flags, and string and drawable resource ids.
 */
package networkapp.presentation.network.wifiplanning.configuration.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WifiPlanningUi(
    val isEnableChecked: Boolean,
    val isTimeSelectionUiVisible: Boolean,
    val isAllDaysChecked: Boolean,
    val isDaySelectorVisible: Boolean,
    val day: String,
    val planning: List<Boolean>,
    val isCurrentDayEdited: Boolean,
    @StringRes val enableButtonText: Int,
    @DrawableRes val image: Int,
    @StringRes val description: Int,
    @StringRes val imageDescription: Int,
    val modeSelection: ModeSelectionUi?
) {

    /**
     * The wrapped value is nullable, and modeSelection is nullable too, so these are two separate
     * null states.
     */
    data class ModeSelectionUi(val value: Int?)

}
