/*
 * Runs the program's WireGuard view models against a freshly started and paired box for each test.
 * The users list view model reads users and their connections. The configure view model offers a
 * free IP, judges the login and saves. The list view model also deletes a user after approval.
 * waitOnMain polls on the main thread until the view model's LiveData holds the expected value.
 * Results are checked both through a new list view model and in the box's raw state.
 */
package networkapp.presentation.vpn

import common.presentation.common.model.RequestStatus
import networkapp.presentation.vpn.server.user.configure.simple.model.WireGuardLoginValidity
import networkapp.presentation.vpn.server.user.configure.simple.viewmodel.WireGuardConfigureUserViewModel
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser
import networkapp.presentation.vpn.server.user.list.viewmodel.WireGuardUserListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * WireGuard users of the box's VPN server through the program's own view models (built by its view model
 * component) against the box stand-in: the list with each user's connection, adding a user on a free IP
 * of the pool, the login rules, and deleting a user.
 */
@RunWith(RobolectricTestRunner::class)
class WireGuardUsersJobsTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    /**
     * Each test gets its own box and pairing, so users added or deleted do not leak into other
     * tests.
     */
    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    /**
     * Closes the box after every test, even one that failed.
     */
    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun listsTheWireGuardUsersWithTheirConnection() {
        val users = usersOnTheBox()

        // Only WireGuard users are listed; lea is connected from her source address.
        val lea = users.single() as WireGuardUser.Connected
        assertEquals("lea", lea.name)
        assertEquals("192.168.27.98", lea.ip)
        assertEquals("198.51.100.17:43512", lea.connection.sourceConnection)
        assertEquals("wireguard-lea-1", lea.connection.connectionId)
        // The stand-in's rx_bytes (10 MiB) is the download and tx_bytes (2 MiB) the upload, as the repository maps them.
        assertEquals(10485760L, lea.connection.downRate)
        assertEquals(2097152L, lea.connection.upRate)
    }

    @Test
    fun addsAUserOnTheFirstFreeIpOfThePool() {
        val configure = diViewModel(WireGuardConfigureUserViewModel::class.java, mapOf("boxId" to boxId))
        val routes = mutableListOf<WireGuardConfigureUserViewModel.Route>()
        configure.route.observeForever { routes += it }
        // The user is null until the configuration, including free IPs, has loaded from the box.
        waitOnMain { configure.user.value != null }
        val blank = configure.user.value!!
        // .97 is the pool's first address, .98 is lea's.
        assertEquals("192.168.27.97", blank.availableIps[blank.currentIpIndex])
        assertFalse("192.168.27.98" in blank.availableIps)
        assertTrue(blank.isNew)

        configure.onLoginChanged("max")
        assertEquals(WireGuardLoginValidity.IS_VALID, configure.isValid.value)
        configure.onValidateClicked()
        waitOnMain { routes.isNotEmpty() }

        // Quit is emitted only after the box accepted the new user.
        assertEquals(listOf(WireGuardConfigureUserViewModel.Route.Quit), routes)
        val max = usersOnTheBox().single { it.name == "max" }
        assertEquals("192.168.27.97", (max as WireGuardUser.Disconnected).ip)
        // The raw state JSON confirms that the login was written on the box itself.
        assertTrue(box.control("state", "GET").contains("\"login\": \"max\""))
    }

    @Test
    fun aLoginOutsideTheAllowedCharactersCannotBeValidated() {
        val configure = diViewModel(WireGuardConfigureUserViewModel::class.java, mapOf("boxId" to boxId))
        waitOnMain { configure.user.value != null }

        configure.onLoginChanged("max power")
        assertEquals(WireGuardLoginValidity.IS_INVALID, configure.isValid.value)
        configure.onLoginChanged("..")
        assertEquals(WireGuardLoginValidity.IS_INVALID, configure.isValid.value)
        // An empty login has its own state, IS_EMPTY, rather than IS_INVALID.
        configure.onLoginChanged("")
        assertEquals(WireGuardLoginValidity.IS_EMPTY, configure.isValid.value)

        configure.onValidateClicked()
        // Runs an empty block on the main thread so that work queued by the click has had its
        // turn. Only lea is then left on the box.
        PairedBox.onMain { }
        assertEquals(listOf("lea"), usersOnTheBox().map { it.name })
    }

    @Test
    fun aSaveFailingForAnotherReasonThanATakenLoginKeepsTheLoginValid() {
        val lea = usersOnTheBox().single()
        val configure = diViewModel(WireGuardConfigureUserViewModel::class.java, mapOf("boxId" to boxId, "user" to lea))
        waitOnMain { configure.user.value != null }
        // Changing keep-alive makes the save an edit of the existing lea.
        configure.onAdvancedSettingsResult(configure.user.value!!.copy(keepAliveDuration = 60))
        // Deleting lea through another view model makes the later edit fail on the box.
        deleteOnTheBox("lea")

        // The edit of a user gone from the box fails with noent, not exists.
        configure.onValidateClicked()
        waitOnMain { configure.actionStatus.value is RequestStatus.Error }

        // A failure other than a taken login leaves the login valid.
        assertEquals(WireGuardLoginValidity.IS_VALID, configure.isValid.value)
    }

    @Test
    fun deletesAUserAfterApproval() {
        val list = diViewModel(WireGuardUserListViewModel::class.java, mapOf("boxId" to boxId))
        waitOnMain { list.users.value != null }

        list.onDeleteUserRequest("lea")
        // The request only records the pending action. Nothing is deleted until the action is
        // approved.
        val action = list.action.value!!
        assertEquals(WireGuardUserListViewModel.Action.DeleteUser("lea"), action)
        list.onActionApproved(action)
        waitOnMain { list.users.value?.isEmpty() == true }

        assertFalse(box.control("state", "GET").contains("\"login\": \"lea\""))
    }

    /**
     * Deletes through its own list view model and waits until the login is gone from that list.
     */
    private fun deleteOnTheBox(login: String) {
        val list = diViewModel(WireGuardUserListViewModel::class.java, mapOf("boxId" to boxId))
        waitOnMain { list.users.value != null }
        list.onActionApproved(WireGuardUserListViewModel.Action.DeleteUser(login))
        waitOnMain { list.users.value?.none { it.name == login } == true }
    }

    /**
     * Builds a new list view model on each call, so the users it returns are freshly read from the
     * box.
     */
    private fun usersOnTheBox(): List<WireGuardUser> {
        val list = diViewModel(WireGuardUserListViewModel::class.java, mapOf("boxId" to boxId))
        waitOnMain { list.users.value != null }
        return list.users.value!!
    }
}
