package networkapp.data.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import networkapp.data.device.repository.DeviceReadDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceReadDao(): DeviceReadDao

    companion object {
        const val VERSION = 2

        /**
         * Null until the first repository builds the database.
         */
        var instance: AppDatabase? = null

        /**
         * Version 1 kept the reads in `deviceread`, keyed by `boxUid`; version 2 keeps them in
         * `device_read`, keyed by `boxId`.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_DEVICE_READ)
                db.execSQL("INSERT OR REPLACE INTO `device_read` (`deviceId`, `boxId`, `lastReadDate`) SELECT `deviceId`, `boxUid`, `lastReadDate` FROM `deviceread`")
                db.execSQL("DROP TABLE IF EXISTS `deviceread`")
            }
        }

        const val CREATE_DEVICE_READ = "CREATE TABLE IF NOT EXISTS `device_read` (`deviceId` TEXT NOT NULL, `boxId` TEXT NOT NULL, `lastReadDate` INTEGER NOT NULL, PRIMARY KEY(`deviceId`, `boxId`))"
    }
}
