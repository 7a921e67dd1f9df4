package networkapp.presentation.home.details

import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.common.mapper.PhoneDurationFormatter
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.common.model.DisplaySettings.Status
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.display.settings.mapper.DisplaySettingToBoolean
import networkapp.presentation.home.details.server.display.settings.mapper.DisplaySettingsToUiMapper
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

/**
 * Rules the equipment details screens rest on: what the display settings screen offers for a server's settings,
 * the order of the LED strip animations, how call durations read, and that a server's model survives the trip
 * through the navigation arguments.
 */
@RunWith(RobolectricTestRunner::class)
class DetailsRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun displaySettingsHideWhatTheServerDoesNotSupport() {
        val mapper = DisplaySettingsToUiMapper()

        val popOnlyRotation = mapper(DisplaySettings(Server.Model.Pop, Status.UNSUPPORTED, Status.ENABLED))
        assertEquals(R.drawable.img_oval_menu, popOnlyRotation.image)
        assertFalse(popOnlyRotation.showPasswordEntry)
        assertTrue(popOnlyRotation.passwordIsHidden)
        assertTrue(popOnlyRotation.showRotationEntry)
        assertTrue(popOnlyRotation.isRotated)

        val ultraPasswordShown = mapper(DisplaySettings(Server.Model.Ultra.Anniversary, Status.ENABLED, Status.UNSUPPORTED))
        assertEquals(R.drawable.img_oval_menu, ultraPasswordShown.image)
        assertTrue(ultraPasswordShown.showPasswordEntry)
        assertFalse(ultraPasswordShown.passwordIsHidden)
        assertFalse(ultraPasswordShown.showRotationEntry)

        assertEquals(R.drawable.img_square_menu, mapper(DisplaySettings(Server.Model.Mini, Status.DISABLED, Status.DISABLED)).image)

        // What is sent to the box: an unsupported setting is left out (null), the others as they stand.
        val toBox = DisplaySettingToBoolean()
        assertNull(toBox(Status.UNSUPPORTED))
        assertEquals(true, toBox(Status.ENABLED))
        assertEquals(false, toBox(Status.DISABLED))
    }

    @Test
    fun ledStripAnimationsAreListedStaticFirstTrailLast() {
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
        assertNull(format(0))
        assertNull(format(-3))
        assertEquals(context.getString(R.string.phone_call_duration_sec, 59), format(59))
        assertEquals(context.getString(R.string.phone_call_duration_min, 2L), format(125))
    }

    @Test
    fun serverModelSurvivesTheArguments() {
        val server = Server(Server.Model.Ultra.Anniversary, null)
        val parcel = Parcel.obtain()
        try {
            server.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(server, Server.CREATOR.createFromParcel(parcel))
        } finally {
            parcel.recycle()
        }
    }
}
