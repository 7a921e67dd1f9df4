package networkapp.presentation.network.wifiplanning.help.message.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The help message that the planning screen hands to its help dialog: the Wi-Fi only planning or
 * the standby planning.
 */
@Parcelize
enum class WifiPlanningMessage : Parcelable {
    Help,
    StandbyHelp
}
