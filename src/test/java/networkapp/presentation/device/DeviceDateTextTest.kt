/*
 * Checks that the device list and device info mappers word a date a month old from the app's
 * strings, comparing against SimpleDateFormat on the same date.
 */
package networkapp.presentation.device

import java.text.SimpleDateFormat
import java.util.Date
import networkapp.presentation.device.identify.info.mapper.DateUiMapper
import networkapp.presentation.device.list.mapper.DeviceToDateDescriptionUi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device screens' dates, worded from the app's format strings (SimpleDateFormat patterns). */
@RunWith(RobolectricTestRunner::class)
class DeviceDateTextTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anOlderDateIsWordedByItsDayAndTime() {
        // Thirty days back; the 1000L makes the last product Long, since 2,592,000,000 ms exceeds
        // Int.
        val older = Date(System.currentTimeMillis() - 30 * 24 * 3600 * 1000L)
        val date = SimpleDateFormat("dd/MM/yyyy").format(older)
        // The list gives only the day; the info screen adds the time after "à".
        assertEquals("le $date", DeviceToDateDescriptionUi(context)(older))
        assertEquals("le $date à " + SimpleDateFormat("HH:mm").format(older), DateUiMapper(context)(older))
    }
}
