package networkapp.presentation.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import networkapp.presentation.device.common.model.DeviceSortType
import networkapp.presentation.device.common.viewmodel.DeviceViewModel
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.name.viewmodel.DeviceEditViewModel
import networkapp.presentation.device.edit.type.mapper.DeviceTypeListToUi
import networkapp.presentation.device.edit.type.model.DeviceEditType
import networkapp.presentation.device.edit.type.model.DeviceEditTypeCategoryItem
import networkapp.presentation.device.edit.type.model.DeviceEditTypeIconItem
import networkapp.presentation.device.edit.type.viewmodel.DeviceEditTypeViewModel
import networkapp.presentation.device.sort.mapper.DeviceSortTypeToPickerUiMapper
import networkapp.presentation.device.sort.viewmodel.DeviceSortPickerViewModel
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import org.json.JSONObject
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.list.viewmodel.DeviceListViewModel
import networkapp.presentation.device.block.model.BlockConfirmation
import networkapp.presentation.device.block.model.BlockConfirmationResult
import networkapp.presentation.device.block.viewmodel.BlockConfirmationViewModel
import networkapp.presentation.device.detail.model.DeviceDetails
import networkapp.presentation.device.detail.model.CannotBlockMessage
import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * Device jobs through the view models that the app's view model component builds, against the router stand-in:
 * the device list, editing a device's name and type, and the list's sort order picker; what they change is read back from the
 * stand-in's state.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        // Pairing returns the box id each view model gets as its "boxId" argument.
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun theDeviceListShowsTheBoxHosts() {
        val devices = viewModel<DeviceViewModel>("boxId" to boxId)
        waitOnMain { devices.devicesFlow.value != null }
        val shown = devices.devicesFlow.value!!.devices

        val byInterface = state().getJSONObject("lan").getJSONObject("hosts")
        // Host ids from every interface array under lan.hosts, so a device on any interface
        // counts.
        val onBox = byInterface.keys().asSequence().flatMap { name ->
            byInterface.getJSONArray(name).let { array -> (0 until array.length()).map { array.getJSONObject(it).getString("id") } }
        }.toSet()
        assertTrue(shown.isNotEmpty())
        // Each shown device must be a host on the box, and the seeded PC-Salon must be among them.
        assertTrue(shown.all { it.id in onBox })
        assertEquals("PC-Salon", shown.single { it.id == "ether-02:1a:2b:3c:4d:01" }.primaryName)
    }

    @Test
    fun theListIsSortedAsPickedAndTheDisconnectionOrderCollapsesTheConnectedSection() {
        val devices = viewModel<DeviceViewModel>("boxId" to boxId)
        val list = viewModel<DeviceListViewModel>("boxId" to boxId)
        // The list view model takes its devices from the DeviceViewModel's flow, so it is linked
        // before waiting on deviceList.
        list.setDeviceFlow(devices.devicesFlow)
        waitOnMain { list.deviceList.value != null }
        assertTrue(list.deviceList.value!!.devices.any { it.primaryName == "PC-Salon" })

        // The test reads deviceList right after picking, so the new sort type must be applied
        // without waiting on the looper.
        list.onSortTypePicked(PickerResult.Single(DeviceSortType.FIRST_CONNECTION))
        assertEquals(DeviceSortType.FIRST_CONNECTION, list.deviceList.value!!.sortType)
        // The connected section's entry is false for first-connection order and true for
        // disconnection order, the collapsing the test name describes.
        assertEquals(false, list.deviceList.value!!.statusMap[Device.Status.CONNECTED])

        list.onSortTypePicked(PickerResult.Single(DeviceSortType.DISCONNECTION))
        assertEquals(DeviceSortType.DISCONNECTION, list.deviceList.value!!.sortType)
        assertEquals(true, list.deviceList.value!!.statusMap[Device.Status.CONNECTED])
    }

    @Test
    fun aDeviceIsRenamedAndRetyped() {
        val id = "ether-02:1a:2b:3c:4d:01"
        val edit = viewModel<DeviceEditViewModel>("boxId" to boxId, "deviceId" to id, "lanInterface" to "pub")
        val loaded = awaitValue(edit.deviceEdit)
        assertEquals("PC-Salon", loaded.name)
        assertEquals(DeviceType.Type.WORKSTATION, loaded.type.type)
        // Nothing has changed yet, so validation is off.
        assertFalse(edit.canValidate.value!!)

        edit.onDeviceNameChanged("Bureau")
        // Only the type's kind changes; its other fields are kept from the loaded type.
        edit.onTypeSelected(loaded.type.copy(type = DeviceType.Type.LAPTOP))
        assertTrue(edit.canValidate.value!!)
        edit.onValidate()

        val saved = awaitValue(edit.done)
        assertEquals("Bureau", saved.primaryName)
        val host = host(id)
        assertEquals("Bureau", host.getString("primary_name"))
        assertEquals("laptop", host.getString("host_type"))
    }

    @Test
    fun aCollapsedTypeCategoryHidesItsTypesForTheNextVisitTooAndRepickingTheCurrentTypeKeepsTheGridOpen() {
        // The current type, in the personal devices category, which starts expanded.
        val workstation = DeviceType(DeviceType.Type.WORKSTATION, "Ordinateur fixe", "/resources/images/host/workstation.png", DeviceType.Category.PERSONAL_DEVICE)
        val edit = viewModel<DeviceEditTypeViewModel>("boxId" to boxId, "type" to workstation)
        // Keeps only the type icons of a mapped list, dropping the category headers.
        val grid = { items: List<Any> -> items.filterIsInstance<DeviceEditTypeIconItem>() }
        val shown = DeviceTypeListToUi()(awaitValue(edit.deviceEditType))
        assertEquals(listOf(DeviceType.Type.WORKSTATION), grid(shown).filter { it.isChecked }.map { it.type })
        val personal = shown.filterIsInstance<DeviceEditTypeCategoryItem>().single { it.type == DeviceType.Category.PERSONAL_DEVICE }
        assertFalse(personal.isCollapsed)

        // The category is toggled with its current collapsed state, false.
        edit.onCategoryToggled(personal.type, personal.isCollapsed)

        // A second view model for the same box and type stands for the next visit and must see the
        // collapse the first one made.
        val reopened = viewModel<DeviceEditTypeViewModel>("boxId" to boxId, "type" to workstation)
        for (items in listOf(DeviceTypeListToUi()(edit.deviceEditType.value!!), DeviceTypeListToUi()(awaitValue(reopened.deviceEditType)))) {
            assertTrue(items.filterIsInstance<DeviceEditTypeCategoryItem>().single { it.type == personal.type }.isCollapsed)
            // The collapsed personal category hides LAPTOP while PRINTER still shows.
            assertTrue(grid(items).none { it.type == DeviceType.Type.LAPTOP })
            assertTrue(grid(items).any { it.type == DeviceType.Type.PRINTER })
        }
        // Re-picking the current type leaves done unset even after 500 ms of looper time, so the
        // grid stays open.
        edit.onSelectedDeviceType(DeviceType.Type.WORKSTATION)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(edit.done.value)
    }

    @Test
    fun aSingleCategoryTypeGridHasNoHeaderAndListsItsTypesByPriority() {
        // Two types of one category, passed in LAPTOP, TABLET order.
        val types = listOf(DeviceType.Type.LAPTOP, DeviceType.Type.TABLET).map { DeviceType(it, null, null, DeviceType.Category.PERSONAL_DEVICE) }
        val items = DeviceTypeListToUi()(DeviceEditType(types, DeviceType.Type.LAPTOP, mapOf(DeviceType.Category.PERSONAL_DEVICE to false)))
        // Every item casts to an icon item, so no header is emitted, and TABLET comes before
        // LAPTOP despite the input order.
        assertEquals(listOf(DeviceType.Type.TABLET, DeviceType.Type.LAPTOP), items.map { (it as DeviceEditTypeIconItem).type })
    }

    @Test
    fun typeCategoriesFollowTheCategoryOrder() {
        val types = listOf(DeviceType(DeviceType.Type.TV, null, null, DeviceType.Category.MULTIMEDIA), DeviceType(DeviceType.Type.NAS, null, null, DeviceType.Category.NETWORK))
        // With an empty collapse map only the two headers come out, each casting to a category
        // item, MULTIMEDIA before NETWORK.
        val items = DeviceTypeListToUi()(DeviceEditType(types, DeviceType.Type.TV, emptyMap()))
        assertEquals(listOf(DeviceType.Category.MULTIMEDIA, DeviceType.Category.NETWORK), items.map { (it as DeviceEditTypeCategoryItem).type })
    }

    @Test
    fun revertingTheNameDisablesValidation() {
        val edit = viewModel<DeviceEditViewModel>("boxId" to boxId, "deviceId" to "ether-02:1a:2b:3c:4d:01", "lanInterface" to "pub")
        awaitValue(edit.deviceEdit)
        edit.onDeviceNameChanged("Bureau")
        assertTrue(edit.canValidate.value!!)

        // Typing the original name back counts as no change.
        edit.onDeviceNameChanged("PC-Salon")

        assertFalse(edit.canValidate.value!!)
    }

    @Test
    fun theSortPickerShowsEveryOrderWithTheCurrentOneSelected() {
        val picker = viewModel<DeviceSortPickerViewModel>("selectedType" to DeviceSortType.FIRST_CONNECTION)
        val mapper = DeviceSortTypeToPickerUiMapper()

        // No choice is ticked yet, so the view model's current order is selected.
        val shown = mapper(picker.initialArgument, null)
        // The choices are every sort type in declaration order, so the selected index equals the
        // ordinal.
        assertEquals(DeviceSortType.entries.toList(), shown.choices!!.map { (it as PickerChoiceUi<DeviceSortType>).value })
        assertEquals(setOf(DeviceSortType.FIRST_CONNECTION.ordinal), shown.selectedIndexes)
        // a choice the user has already ticked wins over the current order
        assertEquals(setOf(0), mapper(picker.initialArgument, setOf(0)).selectedIndexes)
    }

    @Test
    fun theDeviceDetailsShowTheHostAndBlockingItPutsItOnTheBlacklist() {
        PairedBox.close(box)
        val seed = BoxStandIn.seed()
        seed.getJSONObject("wifi").getJSONObject("config").put("mac_filter_state", "blacklist")
        box = BoxStandIn.start("--data", BoxStandIn.seedFile(seed).path)
        boxId = PairedBox.pair(box)
        val id = "ether-02:1a:2b:3c:4d:01"
        val details = viewModel<DeviceDetailViewModel>("boxId" to boxId, "deviceId" to id, "lanInterface" to "pub")
        assertEquals("PC-Salon", awaitValue(details.deviceDetails).device.primaryName)
        details.onModifyClicked()
        // Modify routes to the edit screen with the same box, device and interface.
        assertEquals(DeviceDetailViewModel.Route.Modify(boxId, id, "pub"), details.route.value)

        details.onBlockConfirmationResult(BlockConfirmationResult.BLOCK)

        waitOnMain { macFilters().any { it.getString("mac") == "02:1a:2b:3c:4d:01" && it.getString("type") == "blacklist" } }
    }

    @Test
    fun blockingFailsWhileMacFilteringIsOffAndAnUnblockableResultOnlyExplains() {
        val details = viewModel<DeviceDetailViewModel>("boxId" to boxId, "deviceId" to "ether-02:1a:2b:3c:4d:01", "lanInterface" to "pub")
        awaitValue(details.deviceDetails)
        // Filter count before the attempts, to show nothing is added.
        val filters = macFilters().size

        details.onBlockConfirmationResult(BlockConfirmationResult.BLOCK)
        // With the default seed the block request ends in an error status.
        waitOnMain { details.actionStatus.value is RequestStatus.Error }
        // UNBLOCKABLE only sets the explanatory message; the filter list keeps its size.
        details.onBlockConfirmationResult(BlockConfirmationResult.UNBLOCKABLE)
        waitOnMain { details.showCannotBlockMessage.value != null }

        assertEquals(CannotBlockMessage.CannotBeBlocked, details.showCannotBlockMessage.value)
        assertEquals(filters, macFilters().size)
    }

    @Test
    fun theBlockConfirmationUnblocksABlockedDeviceAndOffersTheMacFilterWhenBlockingReactivatesIt() {
        val details = awaitValue(
            viewModel<DeviceDetailViewModel>("boxId" to boxId, "deviceId" to "ether-02:1a:2b:3c:4d:02", "lanInterface" to "pub").deviceDetails
        )
        // The block state is rewritten so the filter is off but has devices, which makes blocking
        // turn it back on.
        val reactivating = details.copy(blockState = DeviceDetails.BlockState(isEnabled = false, hasDevices = true, shouldSuggestProfiles = false))
        val block = viewModel<BlockConfirmationViewModel>("deviceDetails" to reactivating, "boxId" to boxId, "resultKey" to "k")
        // The confirmation names the device and flags the reactivation.
        assertEquals(BlockConfirmation.Block("Téléphone de Léa", reactivate = true), block.blockConfirmation.value)
        block.onMacFilterButtonPressed()
        assertEquals(BlockConfirmationViewModel.Route.MAC_FILTER, block.route.value)

        // A blocked status switches the dialog to an unblock confirmation.
        val blocked = details.copy(device = details.device.copy(status = Device.Status.BLOCKED))
        val unblock = viewModel<BlockConfirmationViewModel>("deviceDetails" to blocked, "boxId" to boxId, "resultKey" to "k")
        assertEquals(BlockConfirmation.Unblock("Téléphone de Léa"), unblock.blockConfirmation.value)
        unblock.onValidateButtonPressed()
        // Validating an unblock emits UNBLOCK as the result.
        assertEquals(BlockConfirmationResult.UNBLOCK, unblock.result.value)
    }

    private fun macFilters(): List<JSONObject> = state().getJSONObject("wifi").getJSONArray("mac_filters").let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * Only the "pub" interface's hosts are read.
     */
    private fun hosts(): List<JSONObject> = state().getJSONObject("lan").getJSONObject("hosts").getJSONArray("pub").let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * single throws if the id is missing or listed twice.
     */
    private fun host(id: String): JSONObject = hosts().single { it.getString("id") == id }

    /**
     * The reified T supplies the view model class, and the pairs become the argument map
     * diViewModel builds it with.
     */
    private inline fun <reified T : ViewModel> viewModel(vararg arguments: Pair<String, Any?>): T =
        diViewModel(T::class.java, mapOf(*arguments))

    /**
     * A null value keeps the polling going; the first non-null value is returned.
     */
    private fun <T : Any> awaitValue(data: LiveData<out T?>): T {
        waitOnMain { data.value != null }
        return data.value!!
    }

    private fun state() = box.state()
}
