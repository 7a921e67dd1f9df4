package common.presentation.pairing

import common.data.boxstore.repository.FbxConfigurationRepository
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.Password
import common.presentation.pairing.password.prompt.model.PasswordAction
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem
import common.presentation.pairing.password.prompt.model.Route
import common.presentation.pairing.password.prompt.viewmodel.PasswordViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * Logging in with the box's admin password after pairing, through the password screen's view model
 * as the program's view model component builds it, against the box stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordJobsTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun loginWithTheAdminPasswordIsAcceptedAndMakesTheBoxCurrent() {
        val viewModel = passwordViewModel()
        assertEquals(Password.State.Login.Connect, viewModel.password.value?.state)
        enter(viewModel, "standin-admin")

        // The route to the router follows the platform's save-password prompt, which has no
        // provider under Robolectric: the test stops at the accepted login.
        waitOnMain { viewModel.validationStatus.value?.knownChecks == listOf(PasswordCheckResultItem.Success) }
        assertTrue(viewModel.validationStatus.value!!.isValid)
        assertEquals(boxId, currentBoxId())
    }

    @Test
    fun aWrongPasswordIsShownAsABadLoginAndStaysOnTheScreen() {
        val viewModel = passwordViewModel()
        val routes = enter(viewModel, "not-the-password")

        waitOnMain { viewModel.validationStatus.value?.isValid == false }
        assertEquals(
            listOf(PasswordCheckResultItem.Failed(PasswordCheckResultItem.Type.BAD_LOGIN, PasswordCheckStatus.FAILED)),
            viewModel.validationStatus.value?.knownChecks
        )
        assertTrue(routes.isEmpty())
        assertNull(currentBoxId())
    }

    /** The current box as the box store records it. */
    private fun currentBoxId(): String? =
        FbxConfigurationRepository(RuntimeEnvironment.getApplication()).boxListPreferences.getString("currentBoxId", null)

    private fun passwordViewModel(): PasswordViewModel {
        val viewModel = diViewModel(PasswordViewModel::class.java, mapOf("boxId" to boxId, "passwordAction" to PasswordAction.Login))
        waitOnMain { viewModel.validationStatus.value != null }
        return viewModel
    }

    /** Types [password], waits for its check to let it through, then submits it; returns the routes taken. */
    private fun enter(viewModel: PasswordViewModel, password: String): List<Route> {
        val routes = mutableListOf<Route>()
        viewModel.route.observeForever { routes += it }
        viewModel.onNewPassword(password)
        waitOnMain { viewModel.validationStatus.value?.isValid == true }
        viewModel.validate()
        return routes
    }
}
