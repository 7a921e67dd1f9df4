/*
 * Drives HomeRepositoryImpl through the same AppConfigurationRepository that the tests seed and
 * inspect, so each write the repository makes can be checked against the rest of the records.
 */
package networkapp.data.home

import android.content.Context
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.home.repository.HomeRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home tab's display count lives among the user-behavior records: writing it keeps the other records, and a count
 * stored only under the older key is still read.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val settings = AppConfigurationRepository(context)
    private val repository = HomeRepositoryImpl(settings)

    @Test
    fun countIsStoredWithTheUserBehaviorRecordsAndReadBack() {
        // The other fields are set first so the test can see that writing the home count leaves
        // them unchanged.
        settings.setUserBehaviorRecords(
            settings.getUserBehaviorRecords().copy(tipsConsumed = setOf("tip-1"), deviceDisplayCount = 4)
        )

        repository.setHomeDisplayCount(3)

        assertEquals(3, repository.getHomeDisplayCount())
        val records = settings.getUserBehaviorRecords()
        assertEquals(setOf("tip-1"), records.tipsConsumed)
        assertEquals(4, records.deviceDisplayCount)
    }

    @Test
    fun countUnderTheOlderKeyIsReadWhileTheNewOneIsUnset() {
        // commit writes synchronously, so the value is stored before the repository reads it, and
        // the new key is never written in this test.
        context.getSharedPreferences("user-behavior-records", Context.MODE_PRIVATE)
            .edit().putInt("homeDisplayCount", 7).commit()

        assertEquals(7, repository.getHomeDisplayCount())
    }
}
