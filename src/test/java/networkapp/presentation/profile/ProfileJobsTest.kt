/*
 * Builds view models through diViewModel with the argument keys the screens pass, calls their
 * public actions directly, and waits for their LiveData before reading the outcome from the box
 * state JSON. setUp starts and pairs a new BoxStandIn before each test and tearDown closes it, so
 * every test begins from the same two profiles (ids 1 and 2). awaitValue polls through waitOnMain
 * until a LiveData holds a value, which lets each view model's asynchronous work reach the box
 * before it is checked. The pause times are read back through a details view model rather than
 * from the raw rules.
 */
package networkapp.presentation.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.presentation.common.model.LongWrapper
import common.presentation.common.model.RequestStatus
import fr.evlevel.network.R
import networkapp.presentation.profile.details.viewmodel.ProfileDetailsViewModel
import networkapp.presentation.profile.edit.profile.viewmodel.ProfileEditViewModel
import networkapp.presentation.profile.editpause.model.ProfilePauseEdit
import networkapp.presentation.profile.editpause.viewmodel.ProfilePauseEditViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import networkapp.presentation.profile.editpause.mapper.ProfilePauseEditToSummary
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * Parental profile jobs through the view models that the app's view model component builds, against the router
 * stand-in: the profile's details, pause now, and scheduled pauses added and edited from the pause editor, with
 * the name check it makes before sending; what they change is read back from the stand-in's state.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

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
    fun detailsShowTheProfileAndPauseNowIsStoredOnTheBox() {
        // Ids are passed as Long, the type the view model reads them as.
        val details = viewModel<ProfileDetailsViewModel>("boxId" to boxId, "profileId" to 1L)
        val shown = awaitValue(details.profileDetails)
        assertEquals("Léa", shown.profile.name)
        assertEquals(listOf("Nuit"), shown.pauses.map { it.name })
        // Léa's profile holds a single device.
        assertEquals(1, shown.deviceCount)
        // Override is off before the action, so the wait below proves toggleProfile turned it on.
        assertFalse(control(1).getBoolean("override"))

        details.toggleProfile(1L, 3600)

        waitOnMain { control(1).getBoolean("override") }
        // The pause is stored as a denial override.
        assertEquals("denied", control(1).getString("override_mode"))
    }

    @Test
    fun aScheduledPauseIsAddedThenEdited() {
        // A null pauseId means a new pause; an existing one is passed wrapped in LongWrapper, as
        // the edit below does.
        val add = viewModel<ProfilePauseEditViewModel>("boxId" to boxId, "profileId" to 2L, "pauseId" to null, "holidaysEnabled" to false)
        awaitValue(add.pauseEdit)
        add.setPauseName("Sieste")
        // 13:02 is given as the start; the box is expected to hold 13:00.
        add.setStartTime(13, 2)
        add.setEndTime(14, 0)
        // canValidate is true before any name check, so the name rule is applied only in
        // validate().
        assertTrue(add.canValidate.value!!)
        add.validate()
        // done emits once the rule has been sent.
        awaitValue(add.done)

        // single() also proves profile 2 had no rule before.
        val created = rules(2).single()
        assertEquals("Sieste", created.getString("name"))
        // The id is assigned by the box and identifies the pause in the edit below.
        val id = created.getLong("id")
        // the start time is rounded down to the editor's five-minute resolution
        assertEquals(TimeOfDay(13, 0), startOf(id))

        val edit = viewModel<ProfilePauseEditViewModel>("boxId" to boxId, "profileId" to 2L, "pauseId" to LongWrapper(id), "holidaysEnabled" to false)
        assertEquals("Sieste", awaitValue(edit.pauseEdit).pause.name)
        // Only the end changes; the name and start come from the loaded pause.
        edit.setEndTime(15, 30)
        edit.validate()
        awaitValue(edit.done)

        // Still one rule: validating an existing pause updates it instead of adding another.
        assertEquals(1, rules(2).size)
        assertEquals(TimeOfDay(15, 30), endOf(id))
    }

    @Test
    fun aPauseWithoutNameIsNotSent() {
        val add = viewModel<ProfilePauseEditViewModel>("boxId" to boxId, "profileId" to 2L, "pauseId" to null, "holidaysEnabled" to false)
        awaitValue(add.pauseEdit)
        add.setStartTime(10, 0)
        assertTrue(add.canValidate.value!!)

        // validate() sets the name error instead of sending anything.
        add.validate()

        assertEquals(ProfilePauseEdit.NameError.EMPTY, add.pauseEdit.value!!.nameError)
        // validateStatus never left idle (null or Idle), so no request started.
        assertTrue(add.validateStatus.value == null || add.validateStatus.value == RequestStatus.Idle)
        assertTrue(rules(2).isEmpty())
    }

    @Test
    fun thePauseSummaryNamesItsTimesAndTellsWhetherItEndsTheNextDay() {
        // Pause 1 of profile 1 is Nuit.
        val edit = viewModel<ProfilePauseEditViewModel>("boxId" to boxId, "profileId" to 1L, "pauseId" to LongWrapper(1L), "holidaysEnabled" to false)
        // A lambda so each call formats the view model's current pause.
        val summary = { ProfilePauseEditToSummary(RuntimeEnvironment.getApplication()).invoke(awaitValue(edit.pauseEdit)) }
        // the box's rule runs 22:00-24:00: an end moved before the start ends the next day
        summary()
        // 7:00 is before the 22:00 start, so the next-day wording is expected.
        edit.setEndTime(7, 0)
        val app = RuntimeEnvironment.getApplication()
        // Formats a time with the same resource the summary uses.
        val time = { hours: Int, minutes: Int -> app.getString(R.string.profile_pause_edit_time, hours, minutes) }
        assertEquals(app.getString(R.string.profile_pause_edit_summary_no_holidays, time(22, 0),
            app.getString(R.string.profile_pause_edit_summary_end_next_day, time(7, 0))), summary())
        // 23:30 is after 22:00, so the same-day wording is expected.
        edit.setEndTime(23, 30)
        assertEquals(app.getString(R.string.profile_pause_edit_summary_no_holidays, time(22, 0),
            app.getString(R.string.profile_pause_edit_summary_end_same_day, time(23, 30))), summary())
    }

    @Test
    fun aProfileIsCreatedWithItsIconThenRenamedAndDeleted() {
        val create = viewModel<ProfileEditViewModel>("boxId" to boxId, "profileId" to null)
        // -1 means no icon is chosen yet.
        assertEquals(-1, awaitValue(create.profileEdit).iconIndex)
        create.setProfileName("Zoé")
        // no icon chosen yet: nothing to validate
        assertFalse(create.canValidate.value!!)
        create.setProfileIcon("/resources/images/profile/profile_07.png")
        assertTrue(create.canValidate.value!!)
        create.validate()
        // updateDone carries the new profile's id.
        val id = awaitValue(create.updateDone)

        val created = profiles().single { it.getLong("id") == id }
        assertEquals("Zoé", created.getString("name"))
        assertEquals("/resources/images/profile/profile_07.png", created.getString("icon"))

        val edit = viewModel<ProfileEditViewModel>("boxId" to boxId, "profileId" to LongWrapper(id))
        // profile_07 maps to index 6, so iconIndex counts from zero.
        assertEquals(6, awaitValue(edit.profileEdit).iconIndex)
        edit.setProfileName("Zoé B")
        edit.validate()
        awaitValue(edit.updateDone)
        assertEquals("Zoé B", profiles().single { it.getLong("id") == id }.getString("name"))

        // Deletes the profile being edited, by the id it was loaded with.
        edit.deleteProfile()
        awaitValue(edit.deleteDone)
        assertTrue(profiles().none { it.getLong("id") == id })
    }

    @Test
    fun aProfileWithoutNameIsNotSent() {
        val create = viewModel<ProfileEditViewModel>("boxId" to boxId, "profileId" to null)
        awaitValue(create.profileEdit)
        // An icon is chosen but no name is set.
        create.setProfileIcon("/resources/images/profile/profile_02.png")

        create.validate()

        // The error is the string resource for an empty name.
        assertEquals(R.string.profile_edit_name_error_empty, create.profileEdit.value!!.nameError)
        // Still the two starting profiles, so nothing was created.
        assertEquals(2, profiles().size)
    }

    private fun profiles(): List<JSONObject> = state().getJSONArray("profiles").let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * A data class, so assertEquals compares hours and minutes by value.
     */
    private data class TimeOfDay(val hours: Int, val minutes: Int)

    /** Reads a pause's times back through the details screen, as the app shows them. */
    private fun pauseOf(id: Long) = viewModel<ProfileDetailsViewModel>("boxId" to boxId, "profileId" to 2L)
        .let { awaitValue(it.profileDetails) }.pauses.single { it.id == id }

    /**
     * Hours and minutes as the details screen holds them, for the start.
     */
    private fun startOf(id: Long) = pauseOf(id).startTime.let { TimeOfDay(it.hours, it.minutes) }

    private fun endOf(id: Long) = pauseOf(id).endTime.let { TimeOfDay(it.hours, it.minutes) }

    /**
     * network_control keys profiles by their id as a string.
     */
    private fun control(profileId: Int) = state().getJSONObject("network_control").getJSONObject(profileId.toString())

    /**
     * The profile's scheduled pause rules, in box order.
     */
    private fun rules(profileId: Int): List<JSONObject> = control(profileId).getJSONArray("rules").let { array ->
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * reified gives the class to diViewModel; the pairs become its argument map.
     */
    private inline fun <reified T : ViewModel> viewModel(vararg arguments: Pair<String, Any?>): T =
        diViewModel(T::class.java, mapOf(*arguments))

    /**
     * A LiveData that only holds null never satisfies the wait.
     */
    private fun <T> awaitValue(data: LiveData<T>): T {
        waitOnMain { data.value != null }
        return data.value!!
    }

    /**
     * The box's current state JSON, read fresh on each call.
     */
    private fun state() = box.state()
}
