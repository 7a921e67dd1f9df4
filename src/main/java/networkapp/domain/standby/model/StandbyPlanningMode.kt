package networkapp.domain.standby.model

/**
 * What the box turns off during its planned standby
 */
enum class StandbyPlanningMode {
    SUSPEND,
    WIFI_OFF
}
