/*
 * Supplies the shared upsert statement for device_read: a conflicting row is replaced, and the
 * three placeholders take device id, box id and last-read time.
 */
package networkapp.data.device.repository;

import androidx.room.SharedSQLiteStatement;

import networkapp.data.database.AppDatabase_Impl;

public final class DeviceReadDao_Impl$1 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `device_read` (`deviceId`,`boxId`,`lastReadDate`) VALUES (?,?,?)";
    }

    public DeviceReadDao_Impl$1(AppDatabase_Impl database) {
        super(database);
    }
}
