/*
 * Stores per-box, per-device last-read dates in a Room database and keeps a per-box last check
 * date in the app configuration. Every method runs its work on the IO dispatcher. The database is
 * taken from AppDatabase.instance when set; otherwise it is built with the 1-to-2 migration and
 * stored there for later instances. setLastCheckDate passes the new date and box to the DAO's
 * clear before saving that date into the box's device settings.
 */
package networkapp.data.device.repository

import android.content.Context

import androidx.room.Room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.data.database.AppDatabase
import networkapp.domain.device.main.model.DeviceRead
import networkapp.data.device.entity.DeviceRead as DeviceReadEntity

class DeviceReadRepositoryImpl(
    context: Context,
    val appConfigurationRepository: AppConfigurationRepository
) {

    // Shared database instance, built on first use
    val db: AppDatabase = AppDatabase.instance
        ?: Room.databaseBuilder(context, AppDatabase::class.java, "connect-database")
            .addMigrations(AppDatabase.MIGRATION_1_2)
            .build()
            .also { AppDatabase.instance = it }

    /**
     * Builds an entity keyed by boxId and the device's id, then hands it to the DAO's insert.
     */
    suspend fun setDeviceRead(boxId: String, deviceRead: DeviceRead) = withContext(Dispatchers.IO) {
        db.deviceReadDao()
            .insertDeviceRead(
                DeviceReadEntity(
                    boxId = boxId,
                    deviceId = deviceRead.deviceId,
                    lastReadDate = deviceRead.lastReadDate
                )
            )
    }

    suspend fun getDeviceRead(boxId: String, deviceId: String): DeviceRead? = withContext(Dispatchers.IO) {
        // Returns null when the DAO gives no row, and uses only the first row if several match.
        db.deviceReadDao()
            .getDeviceRead(boxId, deviceId)
            .firstOrNull()
            ?.let { DeviceRead(it.deviceId, it.lastReadDate) }
    }

    suspend fun getLastCheckDate(boxId: String): Long = withContext(Dispatchers.IO) {
        appConfigurationRepository.getDeviceSettings(boxId).lastCheckDate
    }

    suspend fun setLastCheckDate(boxId: String, lastCheckDate: Long) {
        withContext(Dispatchers.IO) {
            db.deviceReadDao()
                .clear(lastCheckDate, boxId)
            appConfigurationRepository.apply {
                // Copies the box's device settings with the new date and writes them back through
                // that box's preferences.
                getDeviceSettings(boxId)
                    .copy(lastCheckDate)
                    .update(getBoxPreferences(boxId))
            }
        }
    }
}
