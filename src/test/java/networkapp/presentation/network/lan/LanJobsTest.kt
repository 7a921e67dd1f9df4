/*
 * Exercises the LAN view models directly, without screens, against a box that setUp pairs anew
 * before each test and tearDown closes after it. Each view model is built through diViewModel with
 * named arguments such as boxId, config or staticLease. Tests call its handlers, then wait on the
 * main thread for LiveData values with awaitValue or for box state with waitOnMain. Changes are
 * read back from the box's JSON state through state, redirs, leases and dhcpConfig. Input checks
 * are asserted on the view model's error values, and the box is shown unchanged while input is
 * refused.
 */
package networkapp.presentation.network.lan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.data.boxstore.repository.FbxConfigurationRepository
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.dns.model.DhcpDns
import networkapp.presentation.network.lan.dhcp.dns.viewmodel.DhcpDnsViewModel
import networkapp.presentation.network.lan.dhcp.iprange.model.IpRangeInput
import networkapp.presentation.network.lan.dhcp.iprange.viewmodel.DhcpIpRangeViewModel
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import networkapp.presentation.network.lan.dhcp.staticlease.viewmodel.DhcpStaticLeaseViewModel
import networkapp.presentation.network.lan.dhcp.enable.viewmodel.DhcpEnableViewModel
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig
import networkapp.presentation.network.lan.port.edit.config.viewmodel.PortForwardConfigViewModel
import networkapp.presentation.network.lan.port.edit.source.port.viewmodel.PortForwardSourcePortViewModel
import networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel
import networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.onMain
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * LAN jobs through the view models that the app's own view model component builds, against the router stand-in:
 * Wake-on-LAN, port forwarding (list, add with a port range, edit, enable, delete), DHCP activation, IP range, DNS servers and static leases, with
 * the input checks they make before sending; what they change is read back from the stand-in's state.
 */
@RunWith(RobolectricTestRunner::class)
class LanJobsTest {

    private lateinit var box: BoxStandIn
    /**
     * The identifier PairedBox.pair returns, passed as boxId to every view model.
     */
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun wakeOnLanSwitchIsStoredOnTheBox() {
        // Reads the box's wol flag first, so the test flips it whichever value it starts with.
        val before = state().getJSONObject("connection").getJSONObject("config").getBoolean("wol")
        val viewModel = viewModel<WakeOnLanViewModel>("boxId" to boxId)
        // The view model must show the box's current value before the switch is sent.
        assertEquals(before, awaitValue(viewModel.enabled))

        viewModel.setWakeOnLanEnabled(!before)

        // Waits for the LiveData to change, then confirms the box stored the new flag.
        waitOnMain { viewModel.enabled.value == !before }
        assertEquals(!before, state().getJSONObject("connection").getJSONObject("config").getBoolean("wol"))
    }

    @Test
    fun portForwardListShowsTheBoxRulesThenEnablesAndDeletesOne() {
        val viewModel = viewModel<PortForwardViewModel>("boxId" to boxId)
        val shown = awaitValue(viewModel.forwardingConfig).portForwardingList
        val onBox = redirs()
        // Ids are compared as sorted strings, since the box holds numbers and the view model
        // strings; for example, box id 3 must appear as "3".
        assertEquals(onBox.map { it.getLong("id").toString() }.sorted(), shown.map(PortForwarding::id).sorted())

        // Needs at least one disabled rule on the box, otherwise first() throws.
        val disabled = shown.first { !it.isActive }
        viewModel.setPortForwardEnable(disabled.id, true)
        waitOnMain { redirs().single { it.getLong("id").toString() == disabled.id }.getBoolean("enabled") }

        viewModel.deletePortForward(disabled.id)
        // Deletion is checked on the box first, then in the view model's list, which must refresh
        // too.
        waitOnMain { redirs().none { it.getLong("id").toString() == disabled.id } }
        waitOnMain { viewModel.forwardingConfig.value!!.portForwardingList.none { it.id == disabled.id } }
    }

    @Test
    fun portForwardAddedWithASourceRangeForwardsTheSameRangeThenItsCommentIsEdited() {
        val new = PortForwardingConfig(
            null, true, "nas", PortForwardingSourceIp.Any, PortForwardingPort.NotSet, "192.168.1.30",
            PortForwardingPort.NotSet, PortForwarding.Protocol.TCP, "backup", true
        )
        val add = viewModel<PortForwardConfigViewModel>("boxId" to boxId, "config" to new, "refreshKey" to "r")
        // With no source port set, the rule cannot be submitted yet.
        assertFalse(add.canSubmit.value!!)

        // A source range is copied to the target port, and the target port is then locked against
        // editing.
        add.setSourcePort(PortForwardingPort.Range("5000", "5010"))
        assertEquals(PortForwardingPort.Range("5000", "5010"), add.config.value!!.targetPort)
        assertFalse(add.canEditTargetPort.value!!)
        add.validate()
        // validate sends the rule to the box, and onDone gets a value once that has finished.
        awaitValue(add.onDone)
        val created = redirs().single { it.getString("lan_ip") == "192.168.1.30" }
        // WAN ports 5000 to 5010 map to lan_port 5000, the start of the range.
        assertEquals(listOf(5000, 5010, 5000), listOf(created.getInt("wan_port_start"), created.getInt("wan_port_end"), created.getInt("lan_port")))
        assertEquals("backup", created.getString("comment"))

        // The created rule is reopened with its box id as a string, both ports set to the range,
        // and isNew false.
        val existing = new.copy(id = created.getLong("id").toString(), sourcePort = PortForwardingPort.Range("5000", "5010"),
            targetPort = PortForwardingPort.Range("5000", "5010"), isNew = false)
        val edit = viewModel<PortForwardConfigViewModel>("boxId" to boxId, "config" to existing, "refreshKey" to "r")
        // Only the comment changes, and the rule with the same id on the box must carry it.
        edit.setComment("sauvegarde")
        edit.validate()
        awaitValue(edit.onDone)
        assertEquals("sauvegarde", redirs().single { it.getLong("id") == created.getLong("id") }.getString("comment"))
    }

    @Test
    fun sourcePortValidationFollowsTheModeSwitchedTo() {
        // Starts in range mode with a range filled in, so validation is enabled.
        val viewModel = viewModel<PortForwardSourcePortViewModel>("boxId" to boxId, "sourcePort" to PortForwardingPort.Range("5000", "5010"))
        assertTrue(awaitValue(viewModel.enableValidation))

        // Switching to unique-port mode turns validation off at once; the value is read without
        // waiting.
        viewModel.onUniquePortSelected()
        assertFalse(viewModel.enableValidation.value!!)
    }

    @Test
    fun dhcpEnableSendsTheSwitchOnlyWhenDisabled() {
        val enabled = viewModel<DhcpEnableViewModel>("boxId" to boxId, "dhcpState" to DhcpState.ENABLED)
        // When DHCP is already enabled, the button only quits, and quit holds Unit right away.
        enabled.onButtonClicked()
        assertTrue(enabled.quit.value == Unit)

        // The box is disabled first so the second view model has something to enable.
        setDhcpOnBox(false)
        val disabled = viewModel<DhcpEnableViewModel>("boxId" to boxId, "dhcpState" to DhcpState.DISABLED)
        assertNull(disabled.quit.value)
        disabled.onButtonClicked()
        // Waits for the view model's state to turn ENABLED, then checks the box directly.
        waitOnMain { disabled.dhcpState.value == DhcpState.ENABLED }
        assertTrue(state().getJSONObject("dhcp").getJSONObject("config").getBoolean("enabled"))
    }

    @Test
    fun dhcpIpRangeIsCheckedThenStoredOnTheBox() {
        val range = IpRange("192.168.1.20", "192.168.1.80", "192.168.1.254", "255.255.255.0")
        val viewModel = viewModel<DhcpIpRangeViewModel>("boxId" to boxId, "ipRange" to range)

        viewModel.onStartIpChanged("10.0.0.5")
        viewModel.onValidateButtonClicked()
        assertEquals(IpRangeInput.Errors(IpRangeInput.Errors.Error.OUT_OF_NETWORK, null), viewModel.ipRangeInput.value!!.errors)
        viewModel.onStartIpChanged("192.168.1.90")
        viewModel.onValidateButtonClicked()
        assertEquals(IpRangeInput.Errors(null, IpRangeInput.Errors.Error.NOT_RANGE_END), viewModel.ipRangeInput.value!!.errors)
        // Refused input leaves the box's range start at .20.
        assertEquals("192.168.1.20", dhcpConfig().getString("ip_range_start"))

        viewModel.onStartIpChanged("192.168.1.40")
        viewModel.onEndIpChanged("192.168.1.60")
        viewModel.onValidateButtonClicked()
        // A valid range sends quit with the new range, and the box then holds .40 to .60.
        assertEquals(range.copy(start = "192.168.1.40", end = "192.168.1.60"), awaitValue(viewModel.quit))
        assertEquals("192.168.1.40", dhcpConfig().getString("ip_range_start"))
        assertEquals("192.168.1.60", dhcpConfig().getString("ip_range_end"))
    }

    @Test
    fun dhcpDnsServerWithBadSyntaxIsRefusedThenAValidOneIsStored() {
        // Two DNS slots, the second empty; errors are keyed by slot index.
        val viewModel = viewModel<DhcpDnsViewModel>("boxId" to boxId, "dnsServers" to arrayOf("192.168.1.254", ""))

        viewModel.onDnsIpChanged("9.9.9", 1)
        viewModel.onValidateButtonClicked()
        // 9.9.9 has only three parts, so slot 1 gets INVALID_SYNTAX.
        assertEquals(mapOf(1 to DhcpDns.Error.INVALID_SYNTAX), viewModel.dns.value!!.errors)

        viewModel.onDnsIpChanged("9.9.9.9", 1)
        viewModel.onValidateButtonClicked()
        awaitValue(viewModel.quit)
        val dns = dhcpConfig().getJSONArray("dns")
        // Empty entries are dropped before comparing, so empty slots stored on the box do not
        // matter.
        assertEquals(listOf("192.168.1.254", "9.9.9.9"), (0 until dns.length()).map(dns::getString).filter(String::isNotEmpty))
    }

    @Test
    fun staticLeaseIsAddedOnceItsMacIsValidAndThenEdited() {
        val range = IpRange("192.168.1.20", "192.168.1.80", "192.168.1.254", "255.255.255.0")
        val new = StaticLeaseEdit(null, StaticLeaseEdit.Entries("192.168.1.50", "02:aa", "NAS"), true, null, true, null)
        val add = viewModel<DhcpStaticLeaseViewModel>("boxId" to boxId, "staticLease" to new, "ipRange" to range)

        add.onValidateButtonClicked()
        // The short MAC fails as INVALID_SYNTAX while the ip error stays null, and nothing is
        // sent.
        assertEquals(StaticLeaseEdit.Errors(null, StaticLeaseEdit.Errors.MacError.INVALID_SYNTAX), add.staticLeaseEdit.value!!.errors)
        add.onMacChanged("02:aa:bb:cc:dd:ee")
        add.onValidateButtonClicked()
        awaitValue(add.done)
        assertEquals("192.168.1.50", leases().single { it.getString("mac") == "02:aa:bb:cc:dd:ee" }.getString("ip"))

        // The existing lease is keyed by its MAC, and only its ip is changed below.
        val existing = StaticLeaseEdit(
            "02:aa:bb:cc:dd:ee", StaticLeaseEdit.Entries("192.168.1.50", "02:aa:bb:cc:dd:ee", "NAS"), false, "NAS", false, null
        )
        val edit = viewModel<DhcpStaticLeaseViewModel>("boxId" to boxId, "staticLease" to existing, "ipRange" to range)
        edit.onIpChanged("192.168.1.51")
        edit.onValidateButtonClicked()
        awaitValue(edit.done)
        assertEquals("192.168.1.51", leases().single { it.getString("mac") == "02:aa:bb:cc:dd:ee" }.getString("ip"))
    }

    private fun dhcpConfig() = state().getJSONObject("dhcp").getJSONObject("config")

    private fun leases(): List<JSONObject> = state().getJSONObject("dhcp").getJSONArray("static_leases").let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * Sets DHCP through the app's repository, then asserts that the box now matches enabled.
     */
    private fun setDhcpOnBox(enabled: Boolean) {
        val repository = networkapp.data.network.repository.DhcpSettingsRepositoryImpl(
            FbxConfigurationRepository(RuntimeEnvironment.getApplication())
        )
        onMain { repository.setDhcpEnabled(boxId, enabled) }
        // Passes only when the box's flag equals enabled.
        assertFalse(state().getJSONObject("dhcp").getJSONObject("config").getBoolean("enabled") != enabled)
    }

    /**
     * The pairs become the arguments map of diViewModel; with a repeated key, mapOf keeps the last
     * value.
     */
    private inline fun <reified T : ViewModel> viewModel(vararg arguments: Pair<String, Any>): T =
        diViewModel(T::class.java, mapOf(*arguments))

    /**
     * Returns the first non-null value the LiveData holds, polling on the main thread until then.
     */
    private fun <T> awaitValue(data: LiveData<T>): T {
        waitOnMain { data.value != null }
        return data.value!!
    }

    private fun state() = box.state()

    /**
     * The box's port-forwarding rules, read from fw_redir as a list.
     */
    private fun redirs(): List<JSONObject> = state().getJSONArray("fw_redir").let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }
    }
}
