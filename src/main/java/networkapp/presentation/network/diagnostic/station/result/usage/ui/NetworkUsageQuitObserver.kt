/*
 * Dismisses the usage fragment each time the quit event fires, ignoring its Unit value.
 */
package networkapp.presentation.network.diagnostic.station.result.usage.ui

class NetworkUsageQuitObserver(
    private val fragment: NetworkUsageFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.dismiss()
    }
}
