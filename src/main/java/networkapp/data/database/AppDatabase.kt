package networkapp.data.database

import androidx.room.RoomDatabase
import networkapp.data.device.repository.DeviceReadDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceReadDao(): DeviceReadDao

    companion object {
        /**
         * Must be assigned before any read, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppDatabase

    }
}
