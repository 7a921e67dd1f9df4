/*
 * Checks the rate mappers and the activity thresholds as plain JUnit tests, without Robolectric.
 * The default locale is saved and set to US before each test and restored afterwards, so the
 * decimal separator in the expected strings stays fixed.
 */
package networkapp.presentation.home.rate

import fr.evlevel.network.R
import java.util.Locale
import networkapp.presentation.common.mapper.ByteRatesToBitUi
import networkapp.presentation.common.mapper.RatesToUi
import networkapp.presentation.common.model.ConnectivitySpeed
import networkapp.presentation.home.connection.state.mapper.ConnectivitySpeedToStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The rules the rate texts rest on: scaling to a shared unit with one decimal under 99, bytes counted as 8 bits,
 * and the activity level of a rate.
 */
class RateRulesTest {

    private lateinit var locale: Locale

    @Before
    fun setUp() {
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun ratesShareTheUnitOfTheLargerOneWithOneDecimalUnder99() {
        // The larger rate, 68_000_000, selects megabits for both rates: 1_500_000 becomes 1.5 with
        // one decimal, and 68_000_000 becomes 68 with none.
        val rate = RatesToUi()(1_500_000.0, 68_000_000.0)
        assertEquals(R.string.speed_megabit_unit, rate.unit)
        assertEquals("1.5", rate.rx)
        assertEquals("68", rate.tx)
        // never below the kilobit unit
        assertEquals(R.string.speed_kilobit_unit, RatesToUi()(500.0, 0.0).unit)
        assertEquals("0.5", RatesToUi()(500.0, 0.0).rx)
    }

    @Test
    fun byteRatesAreCountedInBits() {
        // Trace: 125_000 bytes × 8 = 1_000_000 bits, shown as 1 megabit. 1_250 × 8 = 10_000 bits
        // is 0.01 megabit, which one decimal shows as 0.
        val rate = ByteRatesToBitUi()(125_000L, 1_250L)
        assertEquals(R.string.speed_megabit_unit, rate.unit)
        assertEquals("1", rate.rx)
        assertEquals("0", rate.tx)
    }

    @Test
    fun activityLevelFollowsStrictThresholds() {
        // Builds a ConnectivitySpeed from the raw value as its third argument, with the first
        // UnitFactor, so only that raw value varies.
        fun status(raw: Double) = ConnectivitySpeedToStatus()(ConnectivitySpeed(0.0, ConnectivitySpeed.UnitFactor.values().first(), raw)).label
        // 100_001 is busy while exactly 100_000 is only low activity, so the busy threshold is
        // strict.
        assertEquals(R.string.wan_settings_item_title_rate_busy, status(100_001.0))
        assertEquals(R.string.wan_settings_item_title_rate_low_activity, status(100_000.0))
        assertEquals(R.string.wan_settings_item_title_rate_no_activity, status(50_000.0))
    }
}
