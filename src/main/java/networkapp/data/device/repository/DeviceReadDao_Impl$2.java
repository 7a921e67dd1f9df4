/*
 * Supplies the shared delete statement that removes one box's device_read rows whose lastReadDate
 * is below a cutoff.
 */
package networkapp.data.device.repository;

import androidx.room.SharedSQLiteStatement;

import networkapp.data.database.AppDatabase_Impl;

public final class DeviceReadDao_Impl$2 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM device_read WHERE boxId = ? AND lastReadDate < ?";
    }

    public DeviceReadDao_Impl$2(AppDatabase_Impl database) {
        super(database);
    }
}
