/*
 * Exercises the MAC filter view models built through diViewModel against a box started and paired
 * before each test: picking the filter mode, enabling it and validating writes the box's
 * mac_filter_state, and an address typed by hand is checked on validate before it is added with
 * the chosen list type. state, macFilterState and filters read the box's wifi object afresh on
 * each call, so assertions see the latest stored values. Loads and writes complete asynchronously,
 * so tests wait with waitOnMain, and manual validation is run in a main-thread coroutine as the
 * screen runs it.
 */
package networkapp.presentation.network.macfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.common.model.MacFilter
import networkapp.presentation.network.macfilter.device.manual.model.ManualMacError
import networkapp.presentation.network.macfilter.device.manual.viewmodel.MacFilterManualViewModel
import networkapp.presentation.network.macfilter.home.viewmodel.MacFilterViewModel
import networkapp.presentation.network.macfilter.picker.type.viewmodel.MacFilterTypeViewModel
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
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * MAC filter jobs through the view models that the app's view model component builds, against the router stand-in:
 * the filter mode (off, allow list, deny list) sent on validate, and an address added by hand after its format check.
 */
@RunWith(RobolectricTestRunner::class)
class MacFilterJobsTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        // A fresh box is started before each test and closed after it, so each test begins from
        // the same data.
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun denyListModeIsPickedCountedAndStoredOnTheBoxOnValidate() {
        val viewModel = viewModel<MacFilterViewModel>("boxId" to boxId)
        val loaded = awaitValue(viewModel.settings)
        // The box starts disabled and, with nothing changed, validation is off.
        assertEquals("disabled", macFilterState())
        assertFalse(loaded.macFilter.isEnabled)
        assertFalse(viewModel.canValidate.value!!)

        viewModel.onFilterTypePicked(MacFilterType.BLACKLIST)
        // Picking a type updates the settings asynchronously, including the device count for that
        // type: 1 deny-list entry in this box's data.
        waitOnMain { viewModel.settings.value!!.macFilter.type == MacFilterType.BLACKLIST }
        assertEquals(1, viewModel.settings.value!!.deviceCount)
        viewModel.setFilterEnabled(true)
        // setFilterEnabled updates the settings at once, so no wait is needed before this check.
        assertEquals(MacFilter(true, MacFilterType.BLACKLIST), viewModel.settings.value!!.macFilter)
        assertTrue(viewModel.canValidate.value!!)

        viewModel.validate()
        // validate writes asynchronously and then emits a Quit route carrying the filter type.
        waitOnMain { viewModel.route.value != null }
        assertEquals(MacFilterType.BLACKLIST, (viewModel.route.value as MacFilterViewModel.Route.Quit).filterType)
        assertEquals("blacklist", macFilterState())
    }

    @Test
    fun switchedOffFilterIsSentAsDisabledAndKeepsItsListOnReload() {
        val first = viewModel<MacFilterViewModel>("boxId" to boxId)
        awaitValue(first.settings)
        first.onFilterTypePicked(MacFilterType.WHITELIST)
        waitOnMain { first.settings.value!!.macFilter.type == MacFilterType.WHITELIST }
        first.validate()
        waitOnMain { first.route.value != null }
        // The allow list was picked but the filter never enabled, so the box stores "disabled".
        assertEquals("disabled", macFilterState())

        val reloaded = viewModel<MacFilterViewModel>("boxId" to boxId)
        // A new view model reads the allow-list type back with the filter off, so the type
        // survives while the state is disabled.
        assertEquals(MacFilter(false, MacFilterType.WHITELIST), awaitValue(reloaded.settings).macFilter)
    }

    @Test
    fun addressTypedByHandIsCheckedThenAddedToTheChosenList() {
        val viewModel = viewModel<MacFilterManualViewModel>("boxId" to boxId, "macFilterType" to MacFilterType.WHITELIST)
        viewModel.setCurrentUserInput("02:aa:bb")
        // An incomplete address keeps validation off before any format check runs.
        assertFalse(viewModel.canValidate.value!!)

        viewModel.setCurrentUserInput("02:aa:bb:cc:dd:zz")
        validateOnMain(viewModel)
        assertEquals(ManualMacError.WRONG_FORMAT, viewModel.error.value)
        // A non-hex part is refused on validate and nothing is written to the box.
        assertTrue(filters().none { it.getString("mac") == "02:aa:bb:cc:dd:zz" })

        viewModel.setCurrentUserInput("02:aa:bb:cc:dd:ee")
        assertTrue(viewModel.canValidate.value!!)
        validateOnMain(viewModel)
        assertNull(viewModel.error.value)
        // On success updateDone emits Unit and the box holds exactly one entry for the address,
        // typed "whitelist".
        assertEquals(Unit, viewModel.updateDone.value)
        assertEquals("whitelist", filters().single { it.getString("mac") == "02:aa:bb:cc:dd:ee" }.getString("type"))
    }

    @Test
    fun addressWithATrailingSeparatorIsRefusedAsWrongFormat() {
        val viewModel = viewModel<MacFilterManualViewModel>("boxId" to boxId, "macFilterType" to MacFilterType.WHITELIST)
        viewModel.setCurrentUserInput("02:aa:bb:cc:dd:ee:")
        // A trailing colon passes the validation gate but is refused by the format check on
        // validate.
        assertTrue(viewModel.canValidate.value!!)
        validateOnMain(viewModel)
        assertEquals(ManualMacError.WRONG_FORMAT, viewModel.error.value)
    }

    @Test
    fun typePickerStartsFromTheCurrentType() {
        val viewModel = viewModel<MacFilterTypeViewModel>("initialType" to MacFilterType.BLACKLIST, "resultKey" to "r")
        assertEquals(MacFilterType.BLACKLIST, awaitValue(viewModel.picker).argument)
    }

    // The screen calls validate from its main-thread scope
    private fun validateOnMain(viewModel: MacFilterManualViewModel) {
        // waitOnMain polls until the launched job completes, so error and updateDone are set when
        // this returns.
        val job = CoroutineScope(Dispatchers.Main).launch { viewModel.validate() }
        waitOnMain { job.isCompleted }
    }

    private inline fun <reified T : ViewModel> viewModel(vararg arguments: Pair<String, Any>): T =
        diViewModel(T::class.java, mapOf(*arguments))

    private fun <T> awaitValue(data: LiveData<T>): T {
        waitOnMain { data.value != null }
        return data.value!!
    }

    /**
     * Reads the box's wifi object on every call, so each caller sees current values.
     */
    private fun state() = box.state().getJSONObject("wifi")

    private fun macFilterState() = state().getJSONObject("config").getString("mac_filter_state")

    private fun filters(): List<JSONObject> = state().getJSONArray("mac_filters").let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }
    }
}
