/*
 * Turns a connection's internet state into its UI model: the text comes from
 * InternetConnectionToText, and the two color attributes are chosen by the state's ordinal. Any
 * state past the second throws NoWhenBranchMatchedException.
 */
package networkapp.presentation.home.connection.mapper

import fr.evlevel.network.R
import kotlin.NoWhenBranchMatchedException
import networkapp.presentation.home.connection.model.WanState
import networkapp.presentation.home.connection.model.WanStateUi

class InternetConnectionToUi : (WanState.Connection.InternetState, Boolean) -> WanStateUi.InternetStateUi {

    private val stateTextMapper = InternetConnectionToText()

    /**
     * The Boolean is ignored, so callers of the two-argument function type get the same result as
     * the single-argument overload.
     */
    override fun invoke(internet: WanState.Connection.InternetState, ignored: Boolean): WanStateUi.InternetStateUi = invoke(internet)

    // First state entry maps to the "ok" colors, second one to the "error" colors
    operator fun invoke(internet: WanState.Connection.InternetState): WanStateUi.InternetStateUi = WanStateUi.InternetStateUi(
            stateTextMapper(internet.state),
            when (internet.state.ordinal) {
                // The first when yields the colorOn attribute and the second yields the plain one;
                // both key on the same ordinal, so they always stay paired.
                0 -> R.attr.colorOnOk
                1 -> R.attr.colorOnError
                else -> throw NoWhenBranchMatchedException()
            },
            when (internet.state.ordinal) {
                0 -> R.attr.colorOk
                1 -> R.attr.colorError
                else -> throw NoWhenBranchMatchedException()
            }
    )
}
