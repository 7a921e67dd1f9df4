package networkapp.presentation.home.details.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStore
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.logs.viewmodel.PhoneLogsViewModel
import networkapp.presentation.home.details.phone.main.viewmodel.PhoneViewModel
import networkapp.presentation.home.details.phone.message.model.PhoneMessagePlayingState
import networkapp.presentation.home.details.phone.message.viewmodel.PhoneMessageListViewModel
import networkapp.presentation.home.details.phone.message.viewmodel.delete
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The phone's call log through the view models that the app's view model component builds, against the router
 * stand-in: the phone screen's log handed to the log page, deleting one call, emptying the log after its
 * confirmation, every call marked read when the page goes away; a voicemail's read state toggled and one deleted
 * (the actions its picker offers); a voicemail's audio fetched for its player, which marks it read.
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

    @Test
    fun voicemailReadToggleAndDeleteReachTheBox() {
        val messages = messagesViewModel()
        // vm-2 was read: toggled back to unread, and the phone screen is told two messages are unread.
        messages.toggleReadStatus("vm-2")
        waitOnMain { !boxVoicemails().first { it.getString("id") == "vm-2" }.getBoolean("read") }
        waitOnMain { messages.readStatusChanged.value == 2 }

        messages.delete("vm-1")
        waitOnMain { boxVoicemails().map { it.getString("id") } == listOf("vm-2") }
        waitOnMain { messages.phoneMessages.value!!.messages.map { it.id } == listOf("vm-2") }
    }

    @Test
    fun playingAnUnreadVoicemailFetchesItsAudioFromTheBoxAndMarksItRead() {
        val messages = messagesViewModel()
        messages.onPhoneMessageClicked("vm-1")
        messages.onPlayButtonClicked("vm-1")
        // The box's audio file lands in the app's cache, then the player is told to start from the beginning.
        waitOnMain { messages.playingMessage?.state == PhoneMessagePlayingState.Playing.Seek(0) }
        val file = messages.playingMessage!!.fileUri!!
        val audio = RuntimeEnvironment.getApplication().contentResolver.openInputStream(file)!!.use { it.readBytes() }
        assertEquals("RIFF", String(audio, 0, 4))
        assertFalse(boxVoicemails().first { it.getString("id") == "vm-1" }.getBoolean("read"))

        // The player reports that it plays: the unread message is marked read on the box.
        messages.onPlayingMessageUpdated(messages.playingMessage!!.copy(state = PhoneMessagePlayingState.Playing.Play))
        waitOnMain { boxVoicemails().first { it.getString("id") == "vm-1" }.getBoolean("read") }
        waitOnMain { messages.readStatusChanged.value == 0 }
    }

    private fun messagesViewModel(): PhoneMessageListViewModel {
        val phone = diViewModel(PhoneViewModel::class.java, mapOf("boxId" to boxId))
        return diViewModel(
            PhoneMessageListViewModel::class.java,
            mapOf(
                PhoneMessageListViewModel.ARG_BOX_ID to boxId,
                PhoneMessageListViewModel.ARG_PHONE_MESSAGES to awaitValue(phone.phoneInfo).pagerData.phoneMessages
            )
        )
    }

    private fun logsViewModel(): PhoneLogsViewModel {
        val phone = diViewModel(PhoneViewModel::class.java, mapOf("boxId" to boxId))
        val calls = awaitValue(phone.phoneInfo).pagerData.phoneCalls
        return diViewModel(
            PhoneLogsViewModel::class.java,
            mapOf(PhoneLogsViewModel.ARG_BOX_ID to boxId, PhoneLogsViewModel.ARG_PHONE_LOGS to calls)
        )
    }

    private fun boxCalls(): List<JSONObject> = boxList("log")

    private fun boxVoicemails(): List<JSONObject> = boxList("voicemails")

    private fun boxList(name: String): List<JSONObject> = box.state()
        .getJSONObject("calls").getJSONArray(name).let { array -> (0 until array.length()).map { array.getJSONObject(it) } }

    private fun <T> awaitValue(data: LiveData<T>): T {
        waitOnMain { data.value != null }
        return data.value!!
    }
}
