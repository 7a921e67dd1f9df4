package networkapp.domain.profile.usecase

import android.os.Looper
import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration.Mode
import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData
import fr.evlevel.android.fbxosapi.core.call.FbxCallback
import fr.evlevel.android.fbxosapi.service.EvlevelDiscoveryManager
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import kotlinx.coroutines.runBlocking
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.device.repository.PlayerRepositoryImpl
import networkapp.data.profile.repository.EvlevelProfileIconRepository
import networkapp.data.profile.repository.ProfileRepositoryImpl
import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfileDetails
import networkapp.domain.profile.model.ProfilePauseUpdate
import networkapp.domain.profile.model.ProfileUpdate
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
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The parental profiles' use case as the program builds it (repositories on the stored box
 * configuration) against the router stand-in: profiles, their devices, pause now and scheduled
 * pauses, and what each change leaves on the box.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileManagementUseCaseBoxTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String
    private lateinit var useCase: ProfileManagementUseCase

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        val context = RuntimeEnvironment.getApplication()
        box.setUpClient(context)
        val boxes = FbxConfigurationRepository(context)
        val configuration = pairedBox()
        boxes.saveBoxConfiguration(configuration, false)
        // Every use-case call below is addressed by this uid.
        boxId = configuration.evlevelUid
        // Profiles, icons, LAN and players each get their own repository, all reading the same
        // stored configuration.
        useCase = ProfileManagementUseCase(
            ProfileRepositoryImpl(boxes),
            EvlevelProfileIconRepository(),
            LanRepositoryImpl(boxes),
            PlayerRepositoryImpl(boxes, AppConfigurationRepository(context)),
        )
    }

    @After
    fun tearDown() {
        box.close()
        EvlevelOsService.componentCache.clear()
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
        FbxConfiguration.defaultConfiguration.apiDomain = null
        FbxConfiguration.defaultConfiguration.securePort = 0
    }

    @Test
    fun profilesAreListedWithTheirDevices() {
        val profiles = onMain { useCase.getProfiles(boxId) }

        // The seeded profiles come back in this order.
        assertEquals(listOf("Léa", "Tom"), profiles.map { it.name })
        val lea = profiles.first()
        // The MAC is lowercased before comparing, so the case the box reports it in does not
        // matter.
        assertEquals(listOf("02:1a:2b:3c:4d:02"), lea.networkControl!!.devices.map { it.device.level2Identifier.value.lowercase() })
        assertFalse(lea.networkControl!!.isPaused)
    }

    @Test
    fun pauseNowForAnHourThenResume() {
        // toggleProfile returns null here, and profile 2 is paused for 3600 seconds.
        assertNull(onMain { useCase.toggleProfile(boxId, 2, 3600) })

        val paused = onMain { useCase.getProfile(boxId, 2) }.networkControl!!
        assertTrue(paused.isPaused)
        assertTrue(paused.isForced)
        // an hour from now, not a few seconds: the picked duration is in seconds
        val remaining = paused.nextChangeTimeMillis!! - System.currentTimeMillis()
        // 3600 s is 60 min; the 59 to 61 minute window allows for the time the calls take.
        assertTrue("$remaining ms left", remaining in TimeUnit.MINUTES.toMillis(59)..TimeUnit.MINUTES.toMillis(61))

        // without a duration, a pause that contradicts the planned rule is cancelled
        assertNull(onMain { useCase.toggleProfile(boxId, 2, null) })
        assertFalse(onMain { useCase.getProfile(boxId, 2) }.networkControl!!.isPaused)
    }

    @Test
    fun createThenRenameAProfileAndChooseItsDevices() {
        // These steps go through the repository directly, and the created profile's id addresses
        // the later edits.
        val created = onMain { useCase.repository.createProfile(boxId, ProfileUpdate("Zoé", "/resources/images/profile/profile_07.png")) }
        onMain { useCase.repository.editProfile(boxId, created.id, ProfileUpdate("Zoé B", "/resources/images/profile/profile_08.png")) }
        onMain { useCase.repository.setProfileCustomDays(boxId, created.id, emptySet()) }
        onMain { useCase.repository.editProfileDevices(arrayListOf("02:1a:2b:3c:4d:03"), boxId, created.id) }

        val read = onMain { useCase.getProfiles(boxId) }.single { it.id == created.id }
        assertEquals("Zoé B", read.name)
        assertEquals("/resources/images/profile/profile_08.png", read.icon)
        assertEquals(listOf("02:1a:2b:3c:4d:03"), read.networkControl!!.devices.map { it.device.level2Identifier.value.lowercase() })
    }

    @Test
    fun scheduledPausesAreAddedEditedAndDeleted() {
        // Seven day flags with only the last two set.
        val weekend = listOf(false, false, false, false, false, true, true)
        val created = onMain {
            // 46800 to 50400 s spans 13 h to 14 h; the last flag is on here, and the edit below
            // sets it off, which reads back as disabled.
            useCase.repository.createProfilePause(boxId, 2, ProfilePauseUpdate("Sieste", weekend, 46800, 50400, true))
        }
        // A scheduled pause is stored as a DENIED rule.
        assertEquals(Profile.NetworkControl.Rule.DENIED, created.rule)

        // The start moves to 45000 s, 12 h 30, and the pause is disabled.
        onMain { useCase.repository.editProfilePause(boxId, 2, created.id, ProfilePauseUpdate("Sieste", weekend, 45000, 50400, false)) }
        val edited = onMain { useCase.getProfileDetails(boxId, 2) }.pauses.single()
        assertEquals(45000L, edited.startSeconds)
        assertFalse(edited.isEnabled)

        // The rule is removed through the raw API's deleteNetworkControlRule call rather than the
        // use case.
        onMain { useCase.repository.api(boxId).deleteNetworkControlRule(2, created.id).exec() }
        assertTrue(onMain { useCase.getProfileDetails(boxId, 2) }.pauses.isEmpty())
    }

    @Test
    fun holidaysWarningFollowsTheCustomDaysAndThePauses() {
        // a weekday pause without the holidays flag while no holiday zone is chosen
        assertEquals(ProfileDetails.HolidaysWarning.EXTENDED_PAUSES, onMain { useCase.getProfileDetails(boxId, 1) }.holidaysWarning)

        // Choosing holiday zone B turns the same profile's warning from extended to restricted
        // pauses.
        onMain { useCase.repository.setProfileCustomDays(boxId, 1, setOf(Profile.NetworkControl.CustomDay.ZONE_B)) }
        val details = onMain { useCase.getProfileDetails(boxId, 1) }
        assertEquals(setOf(Profile.NetworkControl.CustomDay.ZONE_B), details.profile.networkControl!!.customDays)
        assertEquals(ProfileDetails.HolidaysWarning.RESTRICTED_PAUSES, details.holidaysWarning)
    }

    @Test
    fun aForcedWebOnlyRuleIsUnsupportedAndRepairedAsAPause() {
        // A webonly mode forced with an end of 0 is what the support check rejects.
        onMain { useCase.repository.forceNetworkControl(boxId, 1, Mode.webonly, 0) }
        val forced = onMain { useCase.getProfile(boxId, 1) }
        assertFalse(ProfileManagementUseCase.isProfileSupported(forced))

        // The repair rewrites the forced mode as a pause, which the support check then accepts.
        onMain { useCase.repairProfileFilterMode(boxId, 1) }

        val repaired = onMain { useCase.getProfile(boxId, 1) }
        assertTrue(ProfileManagementUseCase.isProfileSupported(repaired))
        assertTrue(repaired.networkControl!!.isPaused)
    }

    @Test
    fun aForcedRuleWithAnEndIsRepairedAsAPauseUntilThatEnd() {
        // The forced end is in epoch seconds, an hour from now.
        val end = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 3600
        onMain { useCase.repository.forceNetworkControl(boxId, 1, Mode.webonly, end) }

        onMain { useCase.repairProfileFilterMode(boxId, 1) }

        val until = TimeUnit.MILLISECONDS.toSeconds(onMain { useCase.getProfile(boxId, 1) }.networkControl!!.nextChangeTimeMillis!!)
        // Within 60 s of the forced end either way, allowing for the truncation to seconds and the
        // time the calls take.
        assertTrue("$until", until in end - 60..end + 60)
    }

    private fun pairedBox(): FbxConfiguration {
        onMain { EvlevelOsService.discoveryComponent.discoveryManager().discoverFromNetwork() }
        // checkNotNull stops the setup with IllegalStateException if discovery found no box.
        val configuration = FbxConfigurationStore.get(checkNotNull(EvlevelDiscoveryManager.localEvlevelUid))
        val granted = CompletableFuture<Authorization>()
        EvlevelOsService.get(configuration)
            .authorizeTracked(AuthorizeData(RuntimeEnvironment.getApplication(), "Network", "1.0", "Robolectric"))
            .enqueue(object : FbxCallback<Authorization> {
                override fun onSuccess(result: Authorization) {
                    granted.complete(result)
                }

                override fun onFailure(exception: Exception) {
                    granted.completeExceptionally(exception)
                }
            })
        waitOnMain { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("grant")
        waitOnMain { granted.isDone }
        // A refused authorization is rethrown here rather than returning an unpaired
        // configuration.
        granted.get()
        return configuration
    }

    /** Runs [block] off the main thread while the main looper (where the client posts) runs. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = CompletableFuture<T>()
        thread {
            try {
                // The suspend block runs in runBlocking on this worker thread; whatever it throws
                // is kept for the test thread.
                result.complete(runBlocking { block() })
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        waitOnMain { result.isDone }
        // The zero timeout returns at once because the future is already done; a failure surfaces
        // as ExecutionException.
        return result.get(0, TimeUnit.SECONDS)
    }

    private fun waitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
