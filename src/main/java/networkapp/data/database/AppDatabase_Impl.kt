package networkapp.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import networkapp.data.device.repository.DeviceReadDao
import networkapp.data.device.repository.DeviceReadDao_Impl
import networkapp.data.database.AppDatabase.Companion.CREATE_DEVICE_READ
import networkapp.data.database.AppDatabase.Companion.VERSION

public class AppDatabase_Impl : AppDatabase() {
  @Volatile
  @JvmField
  public var _deviceReadDao: DeviceReadDao_Impl? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Uses the same DDL as MIGRATION_1_2, so a fresh install and a database upgraded from
        // version 1 end up with an identical table.
        db.execSQL(CREATE_DEVICE_READ)
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The same IDENTITY_HASH is passed twice to RoomOpenHelper below as the identity expected
        // when the database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", arrayOf(IDENTITY_HASH))
      }

      // Only `device_read` is dropped; registered callbacks are then told through
      // onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `device_read`")
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The open database is stored on the RoomDatabase before the invalidation tracker and user
        // callbacks run against it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expected layout: deviceId and boxId are NOT NULL TEXT at primary-key positions 1 and 2,
        // and lastReadDate is NOT NULL INTEGER outside the key (0). There are no foreign keys or
        // indices, which matches CREATE_DEVICE_READ.
        val _columnsDeviceRead: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsDeviceRead.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRead.put("boxId", TableInfo.Column("boxId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceRead.put("lastReadDate", TableInfo.Column("lastReadDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceRead: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDeviceRead: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDeviceRead: TableInfo = TableInfo("device_read", _columnsDeviceRead, _foreignKeysDeviceRead, _indicesDeviceRead)

        // Existing columns as reported by SQLite
        val _existingColumns: Map<String, TableInfo.Column> = db.query("PRAGMA table_info(`device_read`)").use { cursor ->
          if (cursor.columnCount <= 0) {
            // An empty map can never equal the three expected columns, so validation fails.
            emptyMap<String, TableInfo.Column>()
          } else {
            val nameIndex = cursor.getColumnIndex("name")
            val typeIndex = cursor.getColumnIndex("type")
            val notNullIndex = cursor.getColumnIndex("notnull")
            val pkIndex = cursor.getColumnIndex("pk")
            val defaultValueIndex = cursor.getColumnIndex("dflt_value")
            buildMap<String, TableInfo.Column> {
              while (cursor.moveToNext()) {
                val name = cursor.getString(nameIndex)
                val type = cursor.getString(typeIndex)
                // SQLite reports notnull as 0 or 1; any non-zero value counts as NOT NULL.
                val notNull = cursor.getInt(notNullIndex) != 0
                // pk is the 1-based position in the primary key and 0 otherwise, matching the 1, 2
                // and 0 expected above.
                val primaryKeyPosition = cursor.getInt(pkIndex)
                val defaultValue = cursor.getString(defaultValueIndex)
                put(name, TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_DATABASE))
              }
            }
          }
        }

        // Existing foreign keys, only the first row (seq 0) of each key is used
        val _existingForeignKeys: Set<TableInfo.ForeignKey> = db.query("PRAGMA foreign_key_list(`device_read`)").use { cursor ->
          val idIndex = cursor.getColumnIndex("id")
          val seqIndex = cursor.getColumnIndex("seq")
          val tableIndex = cursor.getColumnIndex("table")
          val onDeleteIndex = cursor.getColumnIndex("on_delete")
          val onUpdateIndex = cursor.getColumnIndex("on_update")
          val fieldMappings = readForeignKeyFieldMappings(cursor)
          // Rewinds the cursor after the mappings are read, so the loop below starts again from
          // the first row.
          cursor.moveToPosition(-1)
          buildSet<TableInfo.ForeignKey> {
            while (cursor.moveToNext()) {
              if (cursor.getInt(seqIndex) != 0) {
                continue
              }
              // The key's columns come from every mapping with this id. For example, a two-column
              // key with id 0 yields one ForeignKey with two from and two to columns.
              val id = cursor.getInt(idIndex)
              val fromColumns = mutableListOf<String>()
              val toColumns = mutableListOf<String>()
              fieldMappings.filter { it.id == id }.forEach { mapping ->
                fromColumns.add(mapping.from)
                toColumns.add(mapping.to)
              }
              add(TableInfo.ForeignKey(cursor.getString(tableIndex), cursor.getString(onDeleteIndex), cursor.getString(onUpdateIndex), fromColumns, toColumns))
            }
          }
        }

        // Existing indices created by statement; null when they cannot be read
        val _existingIndices: Set<TableInfo.Index>? = db.query("PRAGMA index_list(`device_read`)").use { cursor ->
          val nameIndex = cursor.getColumnIndex("name")
          val originIndex = cursor.getColumnIndex("origin")
          val uniqueIndex = cursor.getColumnIndex("unique")
          if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
            return@use null
          }
          buildSet<TableInfo.Index> {
            while (cursor.moveToNext()) {
              // Origin "c" marks indices made by CREATE INDEX. Those backing the primary key
              // ("pk") or UNIQUE constraints ("u") are skipped, so the composite primary key is
              // not counted as an index.
              if ("c" != cursor.getString(originIndex)) {
                continue
              }
              val name = cursor.getString(nameIndex)
              val unique = cursor.getInt(uniqueIndex) == 1
              // One unreadable index makes the whole set null rather than leaving it partial.
              val index = readIndex(db, name, unique) ?: return@use null
              add(index)
            }
          }
        }

        val _existingDeviceRead: TableInfo = TableInfo("device_read", _existingColumns, _existingForeignKeys, _existingIndices)
        // Any difference between the expected and the existing table fails validation; the message
        // prints both layouts.
        if (!_infoDeviceRead.equals(_existingDeviceRead)) {
          return RoomOpenHelper.ValidationResult(false, """
              |device_read(networkapp.data.device.entity.DeviceRead).
              | Expected:
              |""".trimMargin() + _infoDeviceRead + """
              |
              | Found:
              |""".trimMargin() + _existingDeviceRead)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, IDENTITY_HASH, IDENTITY_HASH)
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name("connect-database").callback(_openCallback).build())
  }

  public override fun clearAllTables() {
    // Deletes and vacuums synchronously on the calling thread, so the main thread is rejected.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `device_read`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally, even if the delete failed; the checkpoint moves WAL pages into the main
      // file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so this is skipped when an outer transaction is
      // still open, as when clearAllTables is called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only `device_read` is tracked, with no shadow tables or views, so observers hear only of
    // changes to that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_read")
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // DeviceReadDao needs no type converters.
    _typeConvertersMap.put(DeviceReadDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // With no auto-migration specs or auto-migrations, any schema upgrade has to come from manual
    // Migration objects.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>
      {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun deviceReadDao(): DeviceReadDao {
    // Lock-free fast path; the synchronized block checks again, so only one DeviceReadDao_Impl is
    // created per database instance.
    _deviceReadDao?.let { return it }
    synchronized(this) {
      if (_deviceReadDao == null) {
        _deviceReadDao = DeviceReadDao_Impl(this)
      }
      return _deviceReadDao!!
    }
  }

  private companion object {
    const val IDENTITY_HASH = "5b1e9a6f0c7d4e2a8f3b6c1d9e0a7b24"
  }
}
