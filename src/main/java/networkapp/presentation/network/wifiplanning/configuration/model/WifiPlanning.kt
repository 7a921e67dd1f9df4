package networkapp.presentation.network.wifiplanning.configuration.model

data class WifiPlanning(
    val isEnabled: Boolean,
    val isUnified: Boolean, // monday == tuesday && tuesday == wednesday ...
    val selectedDayIndex: Int, // Init to 0
    val planning: List<List<Boolean>>, // List<Day> --> List<Part>
    val showHelp: Boolean,
) {
    /**
     * When unified, the selected day is copied into all seven days. In that case selectedDayIndex
     * must point at an existing day in planning.
     */
    fun getFullPlanning(): List<List<Boolean>> =
        if (!isUnified) {
            planning
        } else {
            List(7) { planning[selectedDayIndex] }
        }
}
