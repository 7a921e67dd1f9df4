package networkapp.presentation.home.details.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStore
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.logs.viewmodel.PhoneLogsViewModel
import networkapp.presentation.home.details.phone.main.viewmodel.PhoneViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * The phone's call log through the view models that the app's view model component builds, against the router
 * stand-in: the phone screen's log handed to the log page, deleting one call, emptying the log after its
 * confirmation, and every call marked read when the page goes away.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneCallLogJobsTest {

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
    fun callLogShowsTheBoxCallsThenDeletesOneThenAll() {
        val logs = logsViewModel()
        val shown = logs.phoneCalls.value!!.list
        assertEquals(boxCalls().map { it.getLong("id") }.sorted(), shown.map { it.id }.sorted())

        val deleted = shown.first().id
        logs.delete(deleted)
        waitOnMain { logs.phoneCalls.value!!.list.none { it.id == deleted } }
        assertFalse(boxCalls().any { it.getLong("id") == deleted })

        logs.onAskEmptyLog()
        assertEquals(PhoneLogsViewModel.Feedback.ConfirmEmptyLog, logs.feedback.value)
        logs.clearPhoneLogs()
        waitOnMain { logs.phoneCalls.value!!.list.isEmpty() }
        assertEquals(emptyList<JSONObject>(), boxCalls())
    }

    @Test
    fun leavingTheLogMarksEveryCallRead() {
        val logs = logsViewModel()
        check(boxCalls().any { it.getBoolean("new") })
        ViewModelStore().apply { put("logs", logs) }.clear()
        waitOnMain { boxCalls().none { it.getBoolean("new") } }
    }

    @Test
    fun pickedFilterKeepsOnlyMissedCalls() {
        val logs = logsViewModel()
        val missed = boxCalls().filter { it.getString("type") == "missed" }.map { it.getLong("id") }.sorted()
        logs.onFilterPicked(PhoneCallList.Filter.MISSED)
        // The list is replaced once the box's log comes back through the picked filter.
        waitOnMain { logs.phoneCalls.value!!.list.map { it.id }.sorted() == missed }
        assertEquals(PhoneCallList.Filter.MISSED, logs.phoneCalls.value!!.filter)
    }

    private fun logsViewModel(): PhoneLogsViewModel {
        val phone = diViewModel(PhoneViewModel::class.java, mapOf("boxId" to boxId))
        val calls = awaitValue(phone.phoneInfo).pagerData.phoneCalls
        return diViewModel(
            PhoneLogsViewModel::class.java,
            mapOf(PhoneLogsViewModel.ARG_BOX_ID to boxId, PhoneLogsViewModel.ARG_PHONE_LOGS to calls)
        )
    }

    private fun boxCalls(): List<JSONObject> = JSONObject(box.control("state", "GET")).getJSONObject("result")
        .getJSONObject("calls").getJSONArray("log").let { array -> (0 until array.length()).map { array.getJSONObject(it) } }

    private fun <T> awaitValue(data: LiveData<T>): T {
        waitOnMain { data.value != null }
        return data.value!!
    }
}
