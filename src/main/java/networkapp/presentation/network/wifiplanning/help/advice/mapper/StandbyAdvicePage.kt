package networkapp.presentation.network.wifiplanning.help.advice.mapper

/**
 * The pages of the standby help, in the order they are shown.
 */
enum class StandbyAdvicePage {
    STAND_BY,
    SLEEP,
    WAKE
}
