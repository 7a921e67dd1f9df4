/*
 * Parcelable request carrying the current standby mode and box type that the picker needs to
 * preselect a choice and pick labels.
 */
package networkapp.presentation.network.wifiplanning.mode.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning.PlanningType.StandBy

@Parcelize
class StandbyModePickerRequest(
    val current: StandBy.Mode,
    val boxType: StandbyBoxType,
) : Parcelable
