/*
 * Checks the mappers and view models behind the equipment details screens, one rule per test. Each
 * object is built fresh in its test, and the only shared state is the Robolectric application
 * context. Most tests call a mapper directly as a function and compare its output with expected
 * values or resource strings. Two tests build view models: one through diViewModel with an
 * argument map, one through its constructor. The Parcel tests write a model, rewind the parcel to
 * position 0, read it back through CREATOR and recycle the parcel in a finally block.
 */
package networkapp.presentation.home.details

import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import android.content.Context
import fr.evlevel.network.R
import networkapp.domain.equipment.model.Player
import networkapp.domain.equipment.model.PlayerSystemConfiguration
import networkapp.presentation.home.common.viewmodel.EquipmentRefreshViewModel
import networkapp.presentation.home.details.player.details.mapper.PlayerToPresentation
import networkapp.presentation.home.details.player.details.model.Player as PresentationPlayer
import networkapp.presentation.home.details.phone.common.mapper.PhoneDurationFormatter
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.common.model.DisplaySettings.Status
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.display.settings.mapper.DisplaySettingToBoolean
import networkapp.presentation.home.details.server.display.settings.mapper.DisplaySettingsToUiMapper
import networkapp.presentation.home.details.server.display.tutorial.password.viewmodel.WifiPasswordDisplayAdviceViewModel
import networkapp.presentation.home.details.server.ledstrip.mapper.LedStripAnimationTypeComparator
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimType
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimTypeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.diViewModel

/**
 * Rules the equipment details screens rest on: what the display settings screen offers for a server's settings,
 * which password display tutorial a box model gets,
 * the order of the LED strip animations, how call durations read, and that a server's model survives the trip
 * through the navigation arguments, and what a player's screens read of it.
 */
@RunWith(RobolectricTestRunner::class)
class DetailsRulesTest {

    /**
     * Taken from Robolectric so that the formatter and the expected strings read the same
     * resources.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun displaySettingsHideWhatTheServerDoesNotSupport() {
        val mapper = DisplaySettingsToUiMapper()

        // The arguments run model, password setting, rotation setting, as the assertions show: a
        // Pop whose password display is UNSUPPORTED hides the password entry but keeps the
        // rotation entry, and an ENABLED rotation reads as rotated.
        val popOnlyRotation = mapper(DisplaySettings(Server.Model.Pop, Status.UNSUPPORTED, Status.ENABLED))
        assertEquals(R.drawable.img_oval_menu, popOnlyRotation.image)
        assertFalse(popOnlyRotation.showPasswordEntry)
        // An unsupported password still counts as hidden, while the ENABLED password below reads
        // as not hidden.
        assertTrue(popOnlyRotation.passwordIsHidden)
        assertTrue(popOnlyRotation.showRotationEntry)
        assertTrue(popOnlyRotation.isRotated)

        // A nested Ultra model gets the same oval image as the Pop, and its UNSUPPORTED rotation
        // drops the rotation entry.
        val ultraPasswordShown = mapper(DisplaySettings(Server.Model.Ultra.Anniversary, Status.ENABLED, Status.UNSUPPORTED))
        assertEquals(R.drawable.img_oval_menu, ultraPasswordShown.image)
        assertTrue(ultraPasswordShown.showPasswordEntry)
        assertFalse(ultraPasswordShown.passwordIsHidden)
        assertFalse(ultraPasswordShown.showRotationEntry)

        // The Mini gets the square image, here with both settings DISABLED.
        assertEquals(R.drawable.img_square_menu, mapper(DisplaySettings(Server.Model.Mini, Status.DISABLED, Status.DISABLED)).image)

        // What is sent to the box: an unsupported setting is left out (null), the others as they stand.
        val toBox = DisplaySettingToBoolean()
        assertNull(toBox(Status.UNSUPPORTED))
        assertEquals(true, toBox(Status.ENABLED))
        assertEquals(false, toBox(Status.DISABLED))
    }

    @Test
    fun passwordDisplayAdviceWalksSquareScreensThroughTheMenuAndShowsOvalScreensOnePage() {
        // Built as the program builds it, with the screen's "model" argument; displayAdvice takes
        // the model as a parameter, so one instance answers for all three models.
        val viewModel = diViewModel(WifiPasswordDisplayAdviceViewModel::class.java, mapOf("model" to Server.Model.Revolution))
        // Square-screen models get four pages, one per step through the menu, while the oval Ultra
        // gets one page.
        assertEquals(4, viewModel.displayAdvice(Server.Model.Revolution).pages.size)
        assertEquals(4, viewModel.displayAdvice(Server.Model.Delta).pages.size)
        assertEquals(1, viewModel.displayAdvice(Server.Model.Ultra.Regular).pages.size)
    }

    @Test
    fun aRefreshAfterTheFirstSignalStillReachesTheCollectors() {
        val viewModel = EquipmentRefreshViewModel()
        var signals = 0
        // The collector runs in viewModelScope and counts every emission it receives.
        viewModel.viewModelScope.launch { viewModel.onRefreshChannel.collect { signals++ } }
        // A single explicit refresh: the expected count of 2 is this signal plus one more the
        // collector receives without it.
        viewModel.refresh()
        // viewModelScope dispatches on the main looper, which Robolectric holds until it is idled,
        // so idling runs whatever is still queued there before the count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, signals)
    }

    @Test
    fun ledStripAnimationsAreListedStaticFirstTrailLast() {
        // The items differ only in type, with zero and false everywhere else, so the sorted order
        // comes from the type alone; every input position differs from the expected order.
        val shuffled = listOf(
            LedStripAnimType.TRAIL, LedStripAnimType.WAVE, LedStripAnimType.STATIC,
            LedStripAnimType.ORGANIC, LedStripAnimType.RAIN, LedStripAnimType.BREATHING
        ).map { LedStripAnimTypeItem(it, 0, 0, false) }

        assertEquals(
            listOf(
                LedStripAnimType.STATIC, LedStripAnimType.BREATHING, LedStripAnimType.RAIN,
                LedStripAnimType.WAVE, LedStripAnimType.ORGANIC, LedStripAnimType.TRAIL
            ),
            shuffled.sortedWith(LedStripAnimationTypeComparator()).map { it.type }
        )
    }

    @Test
    fun callDurationsReadInSecondsUnderAMinuteThenInWholeMinutes() {
        val format = PhoneDurationFormatter(context)
        // Zero and negative durations give null rather than a string.
        assertNull(format(0))
        assertNull(format(-3))
        assertEquals(context.getString(R.string.phone_call_duration_sec, 59), format(59))
        // 125 seconds reads as 2 minutes, and the 5 leftover seconds are not shown.
        assertEquals(context.getString(R.string.phone_call_duration_min, 2L), format(125))
    }

    @Test
    fun serverModelSurvivesTheArguments() {
        // With details null, the round trip is checked on a server that has only its model.
        val server = Server(Server.Model.Ultra.Anniversary, null)
        val parcel = Parcel.obtain()
        try {
            server.writeToParcel(parcel, 0)
            // Rewinds to the start so the read begins where the write began.
            parcel.setDataPosition(0)
            assertEquals(server, Server.CREATOR.createFromParcel(parcel))
        } finally {
            // Recycled in finally so the pooled parcel is returned even when the assertion fails.
            parcel.recycle()
        }
    }

    @Test
    fun playerMapsToWhatItsScreensReadAndSurvivesTheArguments() {
        // Varies only name, LAN ids, type and uptime; a null uptime leaves out the system
        // configuration entirely.
        fun player(name: String?, lanIds: List<String>?, type: Player.Type, uptime: Long?) = Player(
            7, lanIds, name, type, Player.Status.CONNECTED, null, null, null, "aa:bb", null, true,
            uptime?.let { PlayerSystemConfiguration("1.2", "SN1", it) }, Player.Profile.Set("Kids")
        )
        val mapper = PlayerToPresentation()

        // A blank name reads as null, an empty LAN id list means the player can't be forgotten,
        // and a DRIVE type maps to the UNKNOWN model.
        val blank = mapper(player(" ", emptyList(), Player.Type.DRIVE, null))
        assertNull(blank.name)
        assertFalse(blank.canBeForgotten)
        assertTrue(blank.hasRebootCapability)
        assertEquals(PresentationPlayer.Model.UNKNOWN, blank.model)
        assertEquals(PresentationPlayer.Profile.Set("Kids"), blank.profile)
        // details is present even without a system configuration; its uptime is null.
        assertNull(blank.details!!.uptimeMs)

        // The 3600 uptime is in seconds: the boot time it yields lies 3_600_000 ms before now, and
        // the check's upper bound of 3_660_000 leaves a minute of slack.
        val up = mapper(player("Salon", listOf("ether-aa:bb"), Player.Type.POP, 3600))
        assertTrue(up.canBeForgotten)
        assertEquals(PresentationPlayer.Model.POP, up.model)
        // Boot time: now minus the uptime.
        assertTrue(System.currentTimeMillis() - up.details!!.uptimeMs!! in 3_600_000L..3_660_000L)

        // Both mapped players must survive the parcel round trip, so a null name and a null uptime
        // are covered as well.
        for (presented in listOf(blank, up)) {
            val parcel = Parcel.obtain()
            try {
                presented.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                assertEquals(presented, PresentationPlayer.CREATOR.createFromParcel(parcel))
            } finally {
                parcel.recycle()
            }
        }
    }
}
