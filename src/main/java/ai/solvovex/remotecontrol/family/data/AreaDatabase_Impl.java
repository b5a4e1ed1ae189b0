/*
 * Concrete Room database for the area_info table. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, validates and opens the schema, and passes it to the configured SQLite
 * open helper factory. The identity hash that createAllTables stores in room_master_table matches
 * the one given to RoomOpenHelper, which lets an existing file be recognised as this schema.
 * onOpen keeps the database and starts invalidation tracking for area_info, and clearAllTables
 * empties the table off the main thread.
 */
package ai.solvovex.remotecontrol.family.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AreaDatabase_Impl extends AreaDatabase {
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so the tracker watches area_info alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "area_info");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version; the two strings passed after the
    // delegate are the identity hash and legacy hash checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names and types here must agree with the TableInfo built in onValidateSchema,
        // or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `area_code` TEXT, `area_id` TEXT, `county_cn` TEXT, `county_en` TEXT, `city_cn` TEXT, `city_en` TEXT, `prov_cn` TEXT, `prov_en` TEXT, `nation_cn` TEXT, `nation_en` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and it must stay identical to the hash passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75159222baef3ee323d7003330b4b1dd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migrations: after the table is dropped, each registered callback is
        // notified before the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `area_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks see the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAreaInfo = new HashMap<String, TableInfo.Column>(11);
        // Only id is NOT NULL and the primary key (position 1); every other column is nullable
        // TEXT with position 0 and no default.
        _columnsAreaInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("area_code", new TableInfo.Column("area_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("area_id", new TableInfo.Column("area_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("county_cn", new TableInfo.Column("county_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("county_en", new TableInfo.Column("county_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("city_cn", new TableInfo.Column("city_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("city_en", new TableInfo.Column("city_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("prov_cn", new TableInfo.Column("prov_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("prov_en", new TableInfo.Column("prov_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("nation_cn", new TableInfo.Column("nation_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaInfo.put("nation_en", new TableInfo.Column("nation_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaInfo = new TableInfo("area_info", _columnsAreaInfo, _foreignKeysAreaInfo, _indicesAreaInfo);
        // Reads the real schema from the file; any difference in columns, foreign keys or indices
        // gives a failed result whose message shows both shapes.
        final TableInfo _existingAreaInfo = TableInfo.read(_db, "area_info");
        if (! _infoAreaInfo.equals(_existingAreaInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "area_info(ai.solvovex.remotecontrol.family.data.AreaEntity).\n"
                  + " Expected:\n" + _infoAreaInfo + "\n"
                  + " Found:\n" + _existingAreaInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "75159222baef3ee323d7003330b4b1dd", "287c9d6f581893697bacb002f21c8cc0");
    // The file name comes from the Room configuration, and the callback routes create, upgrade and
    // open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the work below blocks on disk writes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `area_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletion back to the main
      // file; VACUUM runs only when no outer transaction is still open, because SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
