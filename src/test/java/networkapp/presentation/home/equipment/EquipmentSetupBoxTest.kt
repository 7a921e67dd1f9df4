/*
 * Drives the repeater set-up view models, built by diViewModel, against a BoxStandIn box started
 * from a seed file. start() writes the repeater's setup issues into the seed, keeps the box for
 * tearDown and returns the paired box id. onboardingRoute and addKey each trigger one view model
 * action, then poll the main thread until the result LiveData settles. Assertions compare the view
 * model state with the authorizations array in the box's own state, which shows what actually
 * reached the box.
 */
package networkapp.presentation.home.equipment

import common.presentation.common.model.RequestStatus
import networkapp.domain.error.model.StringMalformedException
import networkapp.domain.error.model.StringWrongSizeException
import networkapp.presentation.home.equipment.setup.repeater.onboarding.viewmodel.SetupRepeaterOnBoardingViewModel
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus
import networkapp.presentation.home.equipment.setup.repeater.scan.common.viewmodel.SetupRepeaterViewModel
import networkapp.presentation.home.equipment.setup.type.viewmodel.AddEquipmentViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.diViewModel

/**
 * Adding a repeater: the equipment type choice, the onboarding's requirement check and the install key, through the
 * view models the app's component builds, against the router stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EquipmentSetupBoxTest {

    /**
     * Null until start() runs, so tearDown closes a box only when a test started one.
     */
    private var box: BoxStandIn? = null

    @After
    fun tearDown() {
        box?.let { PairedBox.close(it) }
    }

    /** Starts the stand-in with [issues] as the repeater's setup issues, and pairs with it. */
    private fun start(issues: JSONArray = JSONArray()): String {
        val seed = BoxStandIn.seed()
        // Replaces the repeater's issue list in the seed; an empty array means the box has no
        // setup issue.
        seed.getJSONObject("wdo").getJSONObject("issues").put("wmr", issues)
        val file = BoxStandIn.seedFile(seed)
        // let stores the box for tearDown before pairing, then returns the pairing's box id.
        return BoxStandIn.start("--data", file.path).let { box = it; PairedBox.pair(it) }
    }

    /**
     * Read live from the box, this array holds every key the app has added.
     */
    private fun authorizations(): JSONArray =
        box!!.state().getJSONObject("wdo").getJSONArray("authorizations")

    private fun onboardingRoute(boxId: String): SetupRepeaterOnBoardingViewModel.Route {
        val onboarding = diViewModel(SetupRepeaterOnBoardingViewModel::class.java, mapOf("boxId" to boxId))
        onboarding.requestStartInstall()
        PairedBox.waitOnMain { onboarding.navigateTo.value != null }
        return onboarding.navigateTo.value!!
    }

    private fun addKey(setup: SetupRepeaterViewModel, key: String, manual: Boolean): RequestStatus {
        setup.addDevice(key, manual)
        // Loading or any other status keeps the wait going; only Done or Error end it.
        PairedBox.waitOnMain { setup.requestStatus.value.let { it == RequestStatus.Done || it is RequestStatus.Error } }
        return setup.requestStatus.value!!
    }

    @Test
    fun aRepeaterIsAddedWithItsTypedKeyAndASecondAddOfTheSameKeyIsAlreadyActivated() {
        val boxId = start()
        val choice = diViewModel(AddEquipmentViewModel::class.java, mapOf("boxId" to boxId))
        choice.onRepeater()
        assertEquals(AddEquipmentViewModel.Route.Repeater(boxId), choice.navigateTo.value)
        // no setup issue on the box: the install starts
        assertEquals(SetupRepeaterOnBoardingViewModel.Route.Install(boxId), onboardingRoute(boxId))

        val setup = diViewModel(SetupRepeaterViewModel::class.java, mapOf("boxId" to boxId))
        // An 18-character key typed by hand is accepted.
        assertEquals(RequestStatus.Done, addKey(setup, "ABCDEFGHJKLMNPQRST", manual = true))
        assertEquals(AppendedDeviceStatus.SUCCESS, setup.status.value!!.status)
        val added = authorizations().getJSONObject(0)
        assertEquals("ABCDEFGHJKLMNPQRST", added.getString("key"))
        // A manual entry is recorded with source manual_crc and type wmr. The status id is the
        // box's numeric id as a string.
        assertEquals("manual_crc", added.getString("source"))
        assertEquals("wmr", added.getString("type"))
        assertEquals(added.getInt("id").toString(), setup.status.value!!.id)

        // Adding the same key again still ends Done, but it reports ALREADY_ACTIVATED and leaves a
        // single authorization.
        assertEquals(RequestStatus.Done, addKey(setup, "ABCDEFGHJKLMNPQRST", manual = true))
        assertEquals(AppendedDeviceStatus.ALREADY_ACTIVATED, setup.status.value!!.status)
        assertEquals(1, authorizations().length())
    }

    @Test
    fun aKeyOfTheWrongSizeOrAMalformedScanIsRefusedBeforeAnythingReachesTheBox() {
        val boxId = start()
        val setup = diViewModel(SetupRepeaterViewModel::class.java, mapOf("boxId" to boxId))

        // the field counts the key without its dashes
        setup.setCurrentUserInput("ABCD-EFGH-JKLM-NPQR-S")
        // Without its dashes this input is 17 characters, one short; the next input has 18.
        assertFalse(setup.isUserInputValid.value!!)
        setup.setCurrentUserInput("ABCD-EFGH-JKLM-NPQR-ST")
        assertTrue(setup.isUserInputValid.value!!)

        // 17 characters fail as too short and 19 as too long, both with StringWrongSizeException.
        val short = addKey(setup, "ABCDEFGHJKLMNPQRS", manual = true) as RequestStatus.Error
        assertFalse((short.error.exception as StringWrongSizeException).tooLong)
        val long = addKey(setup, "ABCDEFGHJKLMNPQRSTU", manual = true) as RequestStatus.Error
        assertTrue((long.error.exception as StringWrongSizeException).tooLong)
        // a scanned code is the key, a semicolon and a base64 check
        val scan = addKey(setup, "ABCDEFGHJKLMNPQRST", manual = false) as RequestStatus.Error
        assertTrue(scan.error.exception is StringMalformedException)
        // None of the three refused keys reached the box.
        assertEquals(0, authorizations().length())

        // The same key followed by a semicolon and a check is accepted and recorded with source
        // qrcode.
        assertEquals(RequestStatus.Done, addKey(setup, "ABCDEFGHJKLMNPQRST;abcdXYZ=", manual = false))
        assertEquals("qrcode", authorizations().getJSONObject(0).getString("source"))
    }

    @Test
    fun aBoxWithASetupIssueSendsTheOnboardingToTheAutoFix() {
        // A non-transient issue that has a fix sends the onboarding to AutoFix instead of Install.
        val issue = JSONObject().put("issue_id", "no_wifi").put("issue_desc", "Wi-Fi is off")
            .put("transient", false).put("has_fix", true)
        val boxId = start(JSONArray().put(issue))
        assertEquals(SetupRepeaterOnBoardingViewModel.Route.AutoFix(boxId), onboardingRoute(boxId))
    }
}
