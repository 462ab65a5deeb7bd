/*
 * Room database implementation for the single LocationConfig table, schema version 1.
 * createOpenDelegate supplies the callbacks Room uses when it opens the file. These callbacks
 * create the table, its unique wz_id index and the master row that holds the identity hash. They
 * also compare the table found on disk with the expected columns and index, and start the
 * invalidation tracker on each open. No migrations or auto-migration specs are supplied. The
 * single DAO is built lazily and shared through a double-checked lock on a volatile field.
 */
package de.ixtero.umweltinfo.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written in the form room-compiler 2.8.4 generates, for the table that the checked-in
 * LocationConfigDao_Impl reads and writes: its column names and order (wz_id, wz_name, the chosen
 * and all station lists), not the names of the annotations on LocationConfig. The unique index on
 * wz_id mirrors the entity's unique wzId. The identity hash is the one Room computes for this
 * schema; a change to the table must change it and raise the version in AppDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a thread that skips the lock still sees a fully constructed DAO.
  private volatile LocationConfigDao _locationConfigDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version. The second string is the same hash that
    // createAllTables stores in room_master_table, so both must change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "69065c5a769e4caea1ff59df23f5dffb", "cfac480fc1a72f881940a24e79ddfe1b") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Only lat, lon and orderNum are NOT NULL besides the key. Every station and text column
        // may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LocationConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wz_id` TEXT, `wz_name` TEXT, `label` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `orderNum` INTEGER NOT NULL, `forestFireStationId` TEXT, `warnings` TEXT, `infos` TEXT, `choosenLuebStations` TEXT, `choosenHndStations` TEXT, `allLuebStations` TEXT, `allHndStations` TEXT)");
        // A second row with the same non-null wz_id violates this index. SQLite treats NULLs as
        // distinct, so several rows may lack wz_id.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_LocationConfig_wz_id` ON `LocationConfig` (`wz_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running this again overwrites the
        // hash instead of adding a row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69065c5a769e4caea1ff59df23f5dffb')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only LocationConfig is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LocationConfig`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on every open, so observers of LocationConfig are notified after
        // writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // There are no FTS tables here, so there are no sync triggers for this call to remove.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column takes name, type, not-null flag, position in the primary key (1 for id, 0
        // for all others), default value and origin. These 14 entries must match the CREATE
        // statement exactly.
        final Map<String, TableInfo.Column> _columnsLocationConfig = new HashMap<String, TableInfo.Column>(14);
        _columnsLocationConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("wz_id", new TableInfo.Column("wz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("wz_name", new TableInfo.Column("wz_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("forestFireStationId", new TableInfo.Column("forestFireStationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("warnings", new TableInfo.Column("warnings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("infos", new TableInfo.Column("infos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("choosenLuebStations", new TableInfo.Column("choosenLuebStations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("choosenHndStations", new TableInfo.Column("choosenHndStations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("allLuebStations", new TableInfo.Column("allLuebStations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationConfig.put("allHndStations", new TableInfo.Column("allHndStations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocationConfig = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLocationConfig = new HashSet<TableInfo.Index>(1);
        // Must match the index statement in createAllTables: unique, on wz_id, ascending.
        _indicesLocationConfig.add(new TableInfo.Index("index_LocationConfig_wz_id", true, Arrays.asList("wz_id"), Arrays.asList("ASC")));
        final TableInfo _infoLocationConfig = new TableInfo("LocationConfig", _columnsLocationConfig, _foreignKeysLocationConfig, _indicesLocationConfig);
        // TableInfo.equals compares columns, foreign keys and indices, so any drift in the file
        // fails validation.
        final TableInfo _existingLocationConfig = TableInfo.read(connection, "LocationConfig");
        if (!_infoLocationConfig.equals(_existingLocationConfig)) {
          // The invalid result carries both the expected and the found schema, and Room reports it
          // as the error when opening.
          return new RoomOpenDelegate.ValidationResult(false, "LocationConfig(de.ixtero.umweltinfo.database.LocationConfig).\n"
                  + " Expected:\n" + _infoLocationConfig + "\n"
                  + " Found:\n" + _existingLocationConfig);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only LocationConfig is watched; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocationConfig");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of LocationConfig. The false flag fits the empty foreign key set above.
    super.performClear(false, "LocationConfig");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters the DAO needs come from LocationConfigDao_Impl itself.
    _typeConvertersMap.put(LocationConfigDao.class, LocationConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LocationConfigDao locationConfigDao() {
    // Fast path without taking the lock once the DAO exists.
    if (_locationConfigDao != null) {
      return _locationConfigDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock, so two threads racing here still create only one
        // DAO.
        if(_locationConfigDao == null) {
          _locationConfigDao = new LocationConfigDao_Impl(this);
        }
        return _locationConfigDao;
      }
    }
  }
}
