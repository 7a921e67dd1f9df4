package networkapp.presentation.network.wifiplanning.help.message.model

/**
 * The help message that the planning screen hands to its help dialog: the Wi-Fi only planning or
 * the standby planning.
 */
enum class WifiPlanningMessage {
    Help,
    StandbyHelp
}
