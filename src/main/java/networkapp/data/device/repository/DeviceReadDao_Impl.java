/*
 * Runs the SQL for device_read rows on the app's Room database: an upsert of one row, a delete of
 * a box's older rows, and a select by device and box. The two write statements are created once in
 * the constructor and shared across calls. Each write acquires a statement, uses it inside a
 * transaction and releases it in a finally block, while the select borrows a pooled query instead.
 * Every method first asserts it is not inside a suspending transaction.
 */
package networkapp.data.device.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import networkapp.data.database.AppDatabase_Impl;
import networkapp.data.device.entity.DeviceRead;

public final class DeviceReadDao_Impl implements DeviceReadDao {
    public final AppDatabase_Impl __db;
    public final DeviceReadDao_Impl$1 __insertionAdapterOfDeviceRead;
    public final DeviceReadDao_Impl$2 __preparedStmtOfClear;

    public DeviceReadDao_Impl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceRead = new DeviceReadDao_Impl$1(__db);
        this.__preparedStmtOfClear = new DeviceReadDao_Impl$2(__db);
    }

    @Override // networkapp.data.device.repository.DeviceReadDao
    public final void clear(long boxId, String readDate) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfClear;
        this.__db.assertNotMainThread();
        // Reuse the shared statement when it is free, otherwise create a new one
        SupportSQLiteStatement acquire;
        acquire = sharedSQLiteStatement.acquire();
        acquire.bindString(1, readDate);
        acquire.bindLong(2, boxId);
        try {
            roomDatabase.assertNotMainThread();
            roomDatabase.assertNotMainThread();
            SupportSQLiteDatabase writableDatabase = roomDatabase.getOpenHelper().getWritableDatabase();
            // The invalidation tracker's triggers are synced before the write so the change can be
            // reported to observers of device_read.
            roomDatabase.getInvalidationTracker().syncTriggers$room_runtime_release(writableDatabase);
            // With write-ahead logging on, a non-exclusive transaction lets readers keep running
            // during the write.
            if (writableDatabase.isWriteAheadLoggingEnabled()) {
                writableDatabase.beginTransactionNonExclusive();
            } else {
                writableDatabase.beginTransaction();
            }
            try {
                acquire.executeUpdateDelete();
                // If executeUpdateDelete throws, this line is skipped, and endTransaction then
                // rolls the delete back.
                roomDatabase.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // This runs even if the transaction fails, so the shared statement is always handed
            // back for the next caller.
            sharedSQLiteStatement.release(acquire);
        }
    }

    @Override // networkapp.data.device.repository.DeviceReadDao
    public final ArrayList getDeviceRead(String boxId, String deviceId) {
        RoomSQLiteQuery roomSQLiteQuery;
        // Takes a pooled query that can hold at least 2 arguments, for this call's sole use until
        // release().
        roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM device_read WHERE deviceId = ? AND boxId = ?", 2);
        roomSQLiteQuery.bindString(1, deviceId);
        roomSQLiteQuery.bindString(2, boxId);
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(roomSQLiteQuery);
        try {
            // Columns are found by name, so a result missing any of them throws
            // IllegalArgumentException instead of reading a wrong index.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "deviceId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "boxId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastReadDate");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new DeviceRead(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // The cursor is closed first, then the query goes back to the pool; it must not be
            // used after release.
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // networkapp.data.device.repository.DeviceReadDao
    public final void insertDeviceRead(DeviceRead deviceRead) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.assertNotMainThread();
        roomDatabase.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = roomDatabase.getOpenHelper().getWritableDatabase();
        roomDatabase.getInvalidationTracker().syncTriggers$room_runtime_release(writableDatabase);
        if (writableDatabase.isWriteAheadLoggingEnabled()) {
            writableDatabase.beginTransactionNonExclusive();
        } else {
            writableDatabase.beginTransaction();
        }
        try {
            SharedSQLiteStatement sharedSQLiteStatement = this.__insertionAdapterOfDeviceRead;
            this.__db.assertNotMainThread();
            // Reuse the shared statement when it is free, otherwise create a new one
            SupportSQLiteStatement acquire;
            acquire = sharedSQLiteStatement.acquire();
            try {
                acquire.bindString(1, deviceRead.getDeviceId());
                acquire.bindString(2, deviceRead.getBoxId());
                acquire.bindLong(3, deviceRead.getLastReadDate());
                acquire.executeInsert();
            } finally {
                sharedSQLiteStatement.release(acquire);
            }
            // This is reached only if the insert did not throw; otherwise endTransaction rolls the
            // insert back.
            roomDatabase.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
