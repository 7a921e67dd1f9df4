/*
 * The fixed set of advice pages for improving a repeater's connection; only the last page carries
 * data.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.model

sealed interface SetupRepeaterAdvicePage {

    data object Location : SetupRepeaterAdvicePage
    data object Interference : SetupRepeaterAdvicePage
    data object OpenedArea : SetupRepeaterAdvicePage
    data object Ethernet : SetupRepeaterAdvicePage
    /**
     * Holds the purchase link shown on the final page.
     */
    class MoreRepeaters(val shopUrl: String) : SetupRepeaterAdvicePage
}
