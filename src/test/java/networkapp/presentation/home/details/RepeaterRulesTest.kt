package networkapp.presentation.home.details

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.repeater.details.model.Repeater
import networkapp.presentation.home.details.repeater.details.viewmodel.RepeaterViewModel
import networkapp.presentation.home.details.repeater.picker.location.mapper.LocationToPickerUi
import networkapp.presentation.home.details.repeater.picker.location.model.CurrentLocation
import networkapp.presentation.home.details.repeater.picker.location.model.RepeaterLocation
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Rules the repeater's details rest on: the rooms the location picker offers for the repeater's current name, and
 * the LED setting the screen shows back when the box refuses the change (the view model as the program builds it,
 * against the box stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class RepeaterRulesTest {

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
    fun locationChoicesAddTheCurrentNameInOrderAndEndWithOneOfOnesOwn() {
        val context: Context = RuntimeEnvironment.getApplication()
        val mapper = LocationToPickerUi(context)
        val rooms = context.resources.getStringArray(R.array.locations).toList()

        val custom = mapper(CurrentLocation("Attic"), null)
        val values = custom.choices!!.map { (it as PickerChoiceUi).value }
        assertEquals(
            (rooms + "Attic").sorted().map { RepeaterLocation.Room(it) } + RepeaterLocation.AddCustom,
            values
        )
        assertEquals(setOf(0), custom.selectedIndexes)

        // A known room is not listed twice; a choice made in the picker wins over the current name.
        val known = rooms.sorted()[2]
        assertEquals(6, mapper(CurrentLocation(known), null).choices!!.size)
        assertEquals(setOf(2), mapper(CurrentLocation(known), null).selectedIndexes)
        assertEquals(setOf(4), mapper(CurrentLocation(known), setOf(4)).selectedIndexes)
        // No name: nothing added, nothing selected.
        assertEquals(6, mapper(CurrentLocation(""), null).choices!!.size)
        assertEquals(setOf(-1), mapper(CurrentLocation(""), null).selectedIndexes)
    }

    @Test
    fun ledChangeTheBoxRefusesShowsTheLedAsItWas() {
        val shown = diViewModel(RepeaterViewModel::class.java, mapOf("boxId" to boxId, "deviceId" to "1"))
        waitOnMain { shown.configuration.value != null }
        val repeater: Equipment.Repeater = shown.configuration.value!!
        assertEquals(Repeater.LedStatus.ON, repeater.payload.ledStatus)

        // A repeater the box doesn't know (handed on by the dashboard, gone since): the change is refused.
        val gone = diViewModel(RepeaterViewModel::class.java, mapOf("boxId" to boxId, "deviceId" to "99", "repeater" to repeater))
        // Each state as it is set: the refusal may come back before setLedEnabled returns.
        val states = mutableListOf<Repeater.LedStatus>()
        gone.configuration.observeForever { states += it.payload.ledStatus }
        gone.setLedEnabled(false)
        waitOnMain { states.size == 3 }
        assertEquals(listOf(Repeater.LedStatus.ON, Repeater.LedStatus.CHANGING, Repeater.LedStatus.ON), states)
    }
}
