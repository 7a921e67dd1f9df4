/*
 * Runs the device-read repository over the app's real database under Robolectric. One test writes
 * and clears reads through the repository. The other writes a version 1 database file by hand and
 * reads it back through a new repository.
 */
package networkapp.data.device.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.database.AppDatabase
import networkapp.domain.device.main.model.DeviceRead
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceReadRepositoryImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Both tests build the repository the same way, from the application context and a
     * configuration repository.
     */
    private fun repository() = DeviceReadRepositoryImpl(context, AppConfigurationRepository(context))

    // the database is a process-wide singleton: another test's may still be open on that test's files
    @Before
    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun readsAreKeptPerBoxAndClearedBeforeTheCheckDate() = runBlocking {
        val repository = repository()
        repository.setDeviceRead("box-a", DeviceRead("dev-1", 1_000L))
        repository.setDeviceRead("box-a", DeviceRead("dev-2", 5_000L))
        repository.setDeviceRead("box-b", DeviceRead("dev-1", 1_000L))
        // a second read of the same device on the same box replaces the first
        repository.setDeviceRead("box-a", DeviceRead("dev-1", 2_000L))
        assertEquals(DeviceRead("dev-1", 2_000L), repository.getDeviceRead("box-a", "dev-1"))

        // Reads on box-a dated before 3_000 go, so dev-1 at 2_000 is cleared and dev-2 at 5_000
        // stays. Box-b's dev-1 at 1_000 stays because the date is set per box.
        repository.setLastCheckDate("box-a", 3_000L)

        assertNull(repository.getDeviceRead("box-a", "dev-1"))
        assertEquals(DeviceRead("dev-2", 5_000L), repository.getDeviceRead("box-a", "dev-2"))
        assertEquals(DeviceRead("dev-1", 1_000L), repository.getDeviceRead("box-b", "dev-1"))
        assertNull(repository.getDeviceRead("box-b", "dev-2"))
    }

    @Test
    fun version1DatabaseIsMigrated() = runBlocking {
        // The parent directory is created first because openOrCreateDatabase does not create a
        // missing databases folder. The table copies the version 1 layout, with a key over device
        // and box.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("connect-database").apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE deviceread (deviceId TEXT NOT NULL, boxUid TEXT NOT NULL, lastReadDate INTEGER NOT NULL, PRIMARY KEY(deviceId, boxUid))")
            db.execSQL("INSERT INTO deviceread VALUES (?, ?, ?)", arrayOf<Any>("dev-1", "box-a", 7_000L))
            // Setting version 1 and closing the file makes the repository's open run the migration
            // from that version.
            db.version = 1
        }

        // The row written before the migration is still read, with its date.
        assertEquals(DeviceRead("dev-1", 7_000L), repository().getDeviceRead("box-a", "dev-1"))
    }
}
