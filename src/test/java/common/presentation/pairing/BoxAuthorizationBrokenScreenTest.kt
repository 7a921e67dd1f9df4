package common.presentation.pairing

import common.presentation.common.model.BoxType
import common.presentation.common.model.CommonExceptionType
import common.presentation.pairing.authorization.brokenscreen.viewmodel.BoxAuthorizationBrokenScreenViewModel
import common.presentation.pairing.authorization.brokenscreen.viewmodel.BoxAuthorizationBrokenScreenViewModel.Route
import common.presentation.pairing.error.model.PairingError
import common.presentation.pairing.error.model.PairingErrorAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.PairedBox
import testsupport.diViewModel

/**
 * The broken-screen variant of the authorization: its button counts down second by second before it can be
 * pressed, then hands the support route on; a pairing error met meanwhile closes it with that error, no error none.
 */
@RunWith(RobolectricTestRunner::class)
class BoxAuthorizationBrokenScreenTest {

    @Test
    fun theButtonCountsDownThenLeadsToSupportAndAPairingErrorClosesTheScreen() {
        val viewModel = diViewModel(BoxAuthorizationBrokenScreenViewModel::class.java, mapOf("resultKey" to "broken"))
        val remaining = mutableListOf<Long>()
        viewModel.validationState.observeForever { remaining += it.remainingTime }
        val routes = mutableListOf<Route>()
        viewModel.route.observeForever { routes += it }

        PairedBox.waitOnMain { remaining.last() == 0L }
        assertEquals(listOf(5000L, 4000L, 3000L, 2000L, 1000L, 0L), remaining)

        viewModel.onPairingError(null)
        assertTrue(routes.isEmpty())
        viewModel.stillNotWorkingClicked()
        val error = PairingError(CommonExceptionType.APP_AUTHORIZATION_DENIED, BoxType.Supported.Pop, PairingErrorAction.RETRY)
        viewModel.onPairingError(error)
        assertEquals(listOf(Route.Support, Route.Error(error)), routes)
    }
}
