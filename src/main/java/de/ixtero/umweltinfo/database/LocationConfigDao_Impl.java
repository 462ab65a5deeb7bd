/*
 * Stores LocationConfig rows in a table of the same name and reads them back, mapping fourteen
 * columns onto entity fields. Scalar fields are bound directly. The warnings and infos hashtables
 * and the four station lists are written as text from static toJson converters and read back
 * through the matching fromJson converters. Four statement adapters built once in the constructor
 * handle whole-entity insert, replace, delete and update, while the other DAO methods prepare
 * their own SQL. Each DAO method runs its block through DBUtil.performBlocking on the shared
 * database: writes as read-write transactions, reads as read-only calls, with every prepared
 * statement closed in a finally block.
 */
package de.ixtero.umweltinfo.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import de.ixtero.umweltinfo.database.converters.HashtableStringBoolConverter;
import de.ixtero.umweltinfo.database.converters.ListHndStationConverter;
import de.ixtero.umweltinfo.database.converters.ListLuebStationConverter;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * Implements the LocationConfigDao interface. All fields are final and set in the constructor, so
 * the adapters and their SQL are fixed for the life of the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationConfigDao_Impl implements LocationConfigDao {
  // Database every call runs against. performBlocking takes a connection from it for each call, so
  // this class keeps no connection of its own between calls.
  private final RoomDatabase __db;

  // Plain insert with OR ABORT, used by insertAll, so a conflicting row throws instead of
  // overwriting.
  private final EntityInsertAdapter<LocationConfig> __insertAdapterOfLocationConfig;

  // Same bindings as the plain insert adapter but with OR REPLACE in its SQL. Used by insert,
  // which also returns the row id.
  private final EntityInsertAdapter<LocationConfig> __replaceAdapterOfLocationConfig;

  // Deletes by primary key alone; every other entity field is ignored when it binds.
  private final EntityDeleteOrUpdateAdapter<LocationConfig> __deleteAdapterOfLocationConfig;

  // Rewrites all fourteen columns of the row whose id matches the entity's id, including the id
  // column itself.
  private final EntityDeleteOrUpdateAdapter<LocationConfig> __updateAdapterOfLocationConfig;

  // Builds all four adapters eagerly. Each adapter pairs one SQL string with a bind method whose
  // parameter positions must match that string's placeholder order exactly.
  public LocationConfigDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfLocationConfig = new EntityInsertAdapter<LocationConfig>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationConfig entity) {
        // Positions 1 to 14 follow the column list in createQuery. Reordering one side without the
        // other would silently store values in the wrong columns. The id is bound as is, because
        // the SQL itself maps 0 to NULL.
        statement.bindLong(1, entity.getId());
        // Nullable strings need an explicit bindNull. Only the non-null branch binds text, so a
        // null label or name is stored as SQL NULL rather than as text.
        if (entity.getWzId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWzId());
        }
        if (entity.getWzName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getWzName());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLabel());
        }
        // lat, lon and orderNum come from primitive getters here, so this adapter never writes
        // NULL into those three columns.
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLon());
        statement.bindLong(7, entity.getOrderNum());
        if (entity.getForestFireStationId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getForestFireStationId());
        }
        // Warnings are stored as the JSON text the converter returns. If the converter yields
        // null, for whatever input, the column is set to SQL NULL.
        final String _tmp = HashtableStringBoolConverter.toJsonHashtable(entity.getWarnings());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final String _tmp_1 = HashtableStringBoolConverter.toJsonHashtable(entity.getInfos());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        // Chosen and full station lists share the same two converters but land in separate
        // columns: 11 and 13 for Lueb stations, 12 and 14 for Hnd stations.
        final String _tmp_2 = ListLuebStationConverter.toJsonLuebStationList(entity.getChoosenLuebStations());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        final String _tmp_3 = ListHndStationConverter.toJsonHndStationList(entity.getChoosenHndStations());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        final String _tmp_4 = ListLuebStationConverter.toJsonLuebStationList(entity.getAllLuebStations());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        final String _tmp_5 = ListHndStationConverter.toJsonHndStationList(entity.getAllHndStations());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL; for an INTEGER PRIMARY KEY column SQLite then
        // assigns a fresh rowid, so a new entity can carry id 0. OR ABORT makes a constraint
        // conflict, such as an id already present, fail the statement with an exception.
        return "INSERT OR ABORT INTO `LocationConfig` (`id`,`wz_id`,`wz_name`,`label`,`lat`,`lon`,`orderNum`,`forestFireStationId`,`warnings`,`infos`,`choosenLuebStations`,`choosenHndStations`,`allLuebStations`,`allHndStations`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__replaceAdapterOfLocationConfig = new EntityInsertAdapter<LocationConfig>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationConfig entity) {
        // Must stay in step with the plain insert adapter's bind, since both fill the same column
        // list in the same positions.
        statement.bindLong(1, entity.getId());
        if (entity.getWzId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWzId());
        }
        if (entity.getWzName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getWzName());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLabel());
        }
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLon());
        statement.bindLong(7, entity.getOrderNum());
        if (entity.getForestFireStationId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getForestFireStationId());
        }
        final String _tmp = HashtableStringBoolConverter.toJsonHashtable(entity.getWarnings());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final String _tmp_1 = HashtableStringBoolConverter.toJsonHashtable(entity.getInfos());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        final String _tmp_2 = ListLuebStationConverter.toJsonLuebStationList(entity.getChoosenLuebStations());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        final String _tmp_3 = ListHndStationConverter.toJsonHndStationList(entity.getChoosenHndStations());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        final String _tmp_4 = ListLuebStationConverter.toJsonLuebStationList(entity.getAllLuebStations());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        final String _tmp_5 = ListHndStationConverter.toJsonHndStationList(entity.getAllHndStations());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique constraint before inserting this
        // one, so an existing id is overwritten rather than rejected. With id 0 the nullif still
        // produces a new row.
        return "INSERT OR REPLACE INTO `LocationConfig` (`id`,`wz_id`,`wz_name`,`label`,`lat`,`lon`,`orderNum`,`forestFireStationId`,`warnings`,`infos`,`choosenLuebStations`,`choosenHndStations`,`allLuebStations`,`allHndStations`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfLocationConfig = new EntityDeleteOrUpdateAdapter<LocationConfig>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationConfig entity) {
        // Only the key is bound; it fills the single WHERE placeholder.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LocationConfig` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfLocationConfig = new EntityDeleteOrUpdateAdapter<LocationConfig>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationConfig entity) {
        // Positions 1 to 14 fill the SET list in the same order the insert adapters use; position
        // 15 is reserved for the WHERE clause.
        statement.bindLong(1, entity.getId());
        if (entity.getWzId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWzId());
        }
        if (entity.getWzName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getWzName());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLabel());
        }
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLon());
        statement.bindLong(7, entity.getOrderNum());
        if (entity.getForestFireStationId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getForestFireStationId());
        }
        final String _tmp = HashtableStringBoolConverter.toJsonHashtable(entity.getWarnings());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final String _tmp_1 = HashtableStringBoolConverter.toJsonHashtable(entity.getInfos());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        final String _tmp_2 = ListLuebStationConverter.toJsonLuebStationList(entity.getChoosenLuebStations());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        final String _tmp_3 = ListHndStationConverter.toJsonHndStationList(entity.getChoosenHndStations());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        final String _tmp_4 = ListLuebStationConverter.toJsonLuebStationList(entity.getAllLuebStations());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        final String _tmp_5 = ListHndStationConverter.toJsonHndStationList(entity.getAllHndStations());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        // The id is bound twice, as the SET value at 1 and here for WHERE, so the row keeps its
        // key. Example: an entity with id 7 binds 7 at both positions and rewrites row 7 only; an
        // id with no row changes nothing and raises no error.
        statement.bindLong(15, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint violation caused by the new values into an exception instead
        // of skipping the row.
        return "UPDATE OR ABORT `LocationConfig` SET `id` = ?,`wz_id` = ?,`wz_name` = ?,`label` = ?,`lat` = ?,`lon` = ?,`orderNum` = ?,`forestFireStationId` = ?,`warnings` = ?,`infos` = ?,`choosenLuebStations` = ?,`choosenHndStations` = ?,`allLuebStations` = ?,`allHndStations` = ? WHERE `id` = ?";
      }
    };
  }

  // Inserts every given entity inside one write transaction. Because the adapter uses OR ABORT, a
  // conflict on any entity throws and the transaction is not committed, so none of that batch
  // remains. An empty argument list inserts nothing.
  @Override
  public void insertAll(@NonNull final LocationConfig... configs) {
    // The flags false and true request a writable connection and a transaction around the block;
    // the block returns null because the method has no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLocationConfig.insert(_connection, configs);
      return null;
    });
  }

  // Inserts or replaces one entity and returns the row id that the replace adapter reports for the
  // write.
  @Override
  public long insert(@NonNull final LocationConfig config) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __replaceAdapterOfLocationConfig.insertAndReturnId(_connection, config);
    });
  }

  // Removes the row whose id equals the entity's id. The affected-row count from handle is
  // discarded, so deleting a missing row is silent.
  @Override
  public void delete(@NonNull final LocationConfig config) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfLocationConfig.handle(_connection, config);
      return null;
    });
  }

  // Overwrites the stored row with every field of the entity, JSON columns included. A missing id
  // updates nothing and reports nothing.
  @Override
  public void update(@NonNull final LocationConfig config) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfLocationConfig.handle(_connection, config);
      return null;
    });
  }

  // Returns every row ordered by orderNum ascending. An empty table gives an empty list, never
  // null, and rows sharing an orderNum come back in no guaranteed relative order.
  @Override
  @NonNull
  public List<LocationConfig> getAll() {
    final String _sql = "SELECT * FROM LocationConfig ORDER BY orderNum ASC";
    // The flags true and false request a read-only connection without an explicit transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once before stepping, because SELECT * fixes no
        // positions in this code; a missing column makes getColumnIndexOrThrow throw.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wz_id");
        final int _columnIndexOfWzName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wz_name");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
        final int _columnIndexOfForestFireStationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forestFireStationId");
        final int _columnIndexOfWarnings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warnings");
        final int _columnIndexOfInfos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infos");
        final int _columnIndexOfChoosenLuebStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "choosenLuebStations");
        final int _columnIndexOfChoosenHndStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "choosenHndStations");
        final int _columnIndexOfAllLuebStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allLuebStations");
        final int _columnIndexOfAllHndStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allHndStations");
        final List<LocationConfig> _result = new ArrayList<LocationConfig>();
        // Each step advances to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          final LocationConfig _item;
          final int _tmpId;
          // The stored long is narrowed to int by a cast, so a value outside the int range would
          // wrap instead of failing.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpWzId;
          if (_stmt.isNull(_columnIndexOfWzId)) {
            _tmpWzId = null;
          } else {
            _tmpWzId = _stmt.getText(_columnIndexOfWzId);
          }
          final String _tmpWzName;
          if (_stmt.isNull(_columnIndexOfWzName)) {
            _tmpWzName = null;
          } else {
            _tmpWzName = _stmt.getText(_columnIndexOfWzName);
          }
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final double _tmpLat;
          // Numeric columns are read without a null check, matching the primitive bindings the
          // adapters use on write.
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLon;
          _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          final int _tmpOrderNum;
          _tmpOrderNum = (int) (_stmt.getLong(_columnIndexOfOrderNum));
          final String _tmpForestFireStationId;
          if (_stmt.isNull(_columnIndexOfForestFireStationId)) {
            _tmpForestFireStationId = null;
          } else {
            _tmpForestFireStationId = _stmt.getText(_columnIndexOfForestFireStationId);
          }
          final Hashtable<String, Boolean> _tmpWarnings;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfWarnings)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWarnings);
          }
          // A NULL column passes null into the converter. What fromJsonHashtable returns for null
          // decides whether the entity gets null or some default table.
          _tmpWarnings = HashtableStringBoolConverter.fromJsonHashtable(_tmp);
          final Hashtable<String, Boolean> _tmpInfos;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfInfos)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfInfos);
          }
          _tmpInfos = HashtableStringBoolConverter.fromJsonHashtable(_tmp_1);
          final List<LuebStation> _tmpChoosenLuebStations;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfChoosenLuebStations)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfChoosenLuebStations);
          }
          _tmpChoosenLuebStations = ListLuebStationConverter.fromJsonLuebStationList(_tmp_2);
          final List<HndStation> _tmpChoosenHndStations;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfChoosenHndStations)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfChoosenHndStations);
          }
          _tmpChoosenHndStations = ListHndStationConverter.fromJsonHndStationList(_tmp_3);
          final List<LuebStation> _tmpAllLuebStations;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfAllLuebStations)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfAllLuebStations);
          }
          _tmpAllLuebStations = ListLuebStationConverter.fromJsonLuebStationList(_tmp_4);
          final List<HndStation> _tmpAllHndStations;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfAllHndStations)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfAllHndStations);
          }
          _tmpAllHndStations = ListHndStationConverter.fromJsonHndStationList(_tmp_5);
          // Argument order differs from column order: orderNum is last here although it is column
          // 7, and forestFireStationId comes before the JSON fields. Keep this list aligned with
          // the LocationConfig constructor, not with the SQL.
          _item = new LocationConfig(_tmpId,_tmpWzId,_tmpWzName,_tmpLabel,_tmpLat,_tmpLon,_tmpForestFireStationId,_tmpWarnings,_tmpInfos,_tmpChoosenLuebStations,_tmpChoosenHndStations,_tmpAllLuebStations,_tmpAllHndStations,_tmpOrderNum);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a converter or cast throws partway
        // through a row.
        _stmt.close();
      }
    });
  }

  // Fetches the row with the given id, or null when none matches. LIMIT 1 stops SQLite after the
  // first matching row.
  @Override
  @Nullable
  public LocationConfig getLocationForId(final int id) {
    final String _sql = "SELECT * FROM LocationConfig WHERE id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id fills the only placeholder, at position 1.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wz_id");
        final int _columnIndexOfWzName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wz_name");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
        final int _columnIndexOfForestFireStationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forestFireStationId");
        final int _columnIndexOfWarnings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warnings");
        final int _columnIndexOfInfos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infos");
        final int _columnIndexOfChoosenLuebStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "choosenLuebStations");
        final int _columnIndexOfChoosenHndStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "choosenHndStations");
        final int _columnIndexOfAllLuebStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allLuebStations");
        final int _columnIndexOfAllHndStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allHndStations");
        final LocationConfig _result;
        // A single step is enough. true means one row was found and is mapped, false means no
        // match and the result stays null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpWzId;
          if (_stmt.isNull(_columnIndexOfWzId)) {
            _tmpWzId = null;
          } else {
            _tmpWzId = _stmt.getText(_columnIndexOfWzId);
          }
          final String _tmpWzName;
          if (_stmt.isNull(_columnIndexOfWzName)) {
            _tmpWzName = null;
          } else {
            _tmpWzName = _stmt.getText(_columnIndexOfWzName);
          }
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final double _tmpLat;
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLon;
          _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          final int _tmpOrderNum;
          _tmpOrderNum = (int) (_stmt.getLong(_columnIndexOfOrderNum));
          final String _tmpForestFireStationId;
          if (_stmt.isNull(_columnIndexOfForestFireStationId)) {
            _tmpForestFireStationId = null;
          } else {
            _tmpForestFireStationId = _stmt.getText(_columnIndexOfForestFireStationId);
          }
          final Hashtable<String, Boolean> _tmpWarnings;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfWarnings)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWarnings);
          }
          _tmpWarnings = HashtableStringBoolConverter.fromJsonHashtable(_tmp);
          final Hashtable<String, Boolean> _tmpInfos;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfInfos)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfInfos);
          }
          _tmpInfos = HashtableStringBoolConverter.fromJsonHashtable(_tmp_1);
          final List<LuebStation> _tmpChoosenLuebStations;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfChoosenLuebStations)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfChoosenLuebStations);
          }
          _tmpChoosenLuebStations = ListLuebStationConverter.fromJsonLuebStationList(_tmp_2);
          final List<HndStation> _tmpChoosenHndStations;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfChoosenHndStations)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfChoosenHndStations);
          }
          _tmpChoosenHndStations = ListHndStationConverter.fromJsonHndStationList(_tmp_3);
          final List<LuebStation> _tmpAllLuebStations;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfAllLuebStations)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfAllLuebStations);
          }
          _tmpAllLuebStations = ListLuebStationConverter.fromJsonLuebStationList(_tmp_4);
          final List<HndStation> _tmpAllHndStations;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfAllHndStations)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfAllHndStations);
          }
          _tmpAllHndStations = ListHndStationConverter.fromJsonHndStationList(_tmp_5);
          // Same mapping as getAll. Any column change must be made in all three readers here as
          // well as in the adapters.
          _result = new LocationConfig(_tmpId,_tmpWzId,_tmpWzName,_tmpLabel,_tmpLat,_tmpLon,_tmpForestFireStationId,_tmpWarnings,_tmpInfos,_tmpChoosenLuebStations,_tmpChoosenHndStations,_tmpAllLuebStations,_tmpAllHndStations,_tmpOrderNum);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up by wz_id. Its unique index lets at most one row match.
  @Override
  @Nullable
  public LocationConfig getLocationForWzId(@Nullable final String wzId) {
    final String _sql = "SELECT * FROM LocationConfig WHERE wz_id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null wzId binds SQL NULL, and wz_id = NULL is never true in SQL. A null argument
        // therefore always returns null, even when rows hold a NULL wz_id.
        if (wzId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wzId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfWzId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wz_id");
        final int _columnIndexOfWzName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wz_name");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfOrderNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNum");
        final int _columnIndexOfForestFireStationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forestFireStationId");
        final int _columnIndexOfWarnings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "warnings");
        final int _columnIndexOfInfos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infos");
        final int _columnIndexOfChoosenLuebStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "choosenLuebStations");
        final int _columnIndexOfChoosenHndStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "choosenHndStations");
        final int _columnIndexOfAllLuebStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allLuebStations");
        final int _columnIndexOfAllHndStations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allHndStations");
        final LocationConfig _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpWzId;
          if (_stmt.isNull(_columnIndexOfWzId)) {
            _tmpWzId = null;
          } else {
            _tmpWzId = _stmt.getText(_columnIndexOfWzId);
          }
          final String _tmpWzName;
          if (_stmt.isNull(_columnIndexOfWzName)) {
            _tmpWzName = null;
          } else {
            _tmpWzName = _stmt.getText(_columnIndexOfWzName);
          }
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final double _tmpLat;
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLon;
          _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          final int _tmpOrderNum;
          _tmpOrderNum = (int) (_stmt.getLong(_columnIndexOfOrderNum));
          final String _tmpForestFireStationId;
          if (_stmt.isNull(_columnIndexOfForestFireStationId)) {
            _tmpForestFireStationId = null;
          } else {
            _tmpForestFireStationId = _stmt.getText(_columnIndexOfForestFireStationId);
          }
          final Hashtable<String, Boolean> _tmpWarnings;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfWarnings)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWarnings);
          }
          _tmpWarnings = HashtableStringBoolConverter.fromJsonHashtable(_tmp);
          final Hashtable<String, Boolean> _tmpInfos;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfInfos)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfInfos);
          }
          _tmpInfos = HashtableStringBoolConverter.fromJsonHashtable(_tmp_1);
          final List<LuebStation> _tmpChoosenLuebStations;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfChoosenLuebStations)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfChoosenLuebStations);
          }
          _tmpChoosenLuebStations = ListLuebStationConverter.fromJsonLuebStationList(_tmp_2);
          final List<HndStation> _tmpChoosenHndStations;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfChoosenHndStations)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfChoosenHndStations);
          }
          _tmpChoosenHndStations = ListHndStationConverter.fromJsonHndStationList(_tmp_3);
          final List<LuebStation> _tmpAllLuebStations;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfAllLuebStations)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfAllLuebStations);
          }
          _tmpAllLuebStations = ListLuebStationConverter.fromJsonLuebStationList(_tmp_4);
          final List<HndStation> _tmpAllHndStations;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfAllHndStations)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfAllHndStations);
          }
          _tmpAllHndStations = ListHndStationConverter.fromJsonHndStationList(_tmp_5);
          // Mapping identical to the other two readers, including the narrowing of id and orderNum
          // to int.
          _result = new LocationConfig(_tmpId,_tmpWzId,_tmpWzName,_tmpLabel,_tmpLat,_tmpLon,_tmpForestFireStationId,_tmpWarnings,_tmpInfos,_tmpChoosenLuebStations,_tmpChoosenHndStations,_tmpAllLuebStations,_tmpAllHndStations,_tmpOrderNum);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns only the id of every row. With no ORDER BY the order is whatever SQLite yields, unlike
  // getAll, so callers should not rely on it matching orderNum.
  @Override
  @NonNull
  public List<Integer> getLocationIds() {
    final String _sql = "SELECT id FROM LocationConfig";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<Integer> _result = new ArrayList<Integer>();
        while (_stmt.step()) {
          final Integer _item;
          // Column 0 is the sole selected column. A NULL there becomes a null element in the list
          // rather than being skipped.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            // Narrowed to int the same way as in the full readers.
            _item = (int) (_stmt.getLong(0));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets orderNum for one row, which changes where getAll places it. An unknown id updates nothing
  // and raises nothing.
  @Override
  public void updateOrder(final int id, final int order) {
    final String _sql = "UPDATE LocationConfig set orderNum = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // order fills the first placeholder and id the second, matching SET before WHERE. Example:
        // updateOrder(5, 2) stores orderNum 2 in the row with id 5.
        _stmt.bindLong(_argIndex, order);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // step executes the UPDATE. Its result is not inspected, so the caller never learns how
        // many rows changed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Replaces only the infos column with the converter's JSON for the given table. Every other
  // column keeps its stored value.
  @Override
  public void updateInfos(final int id, @NonNull final Hashtable<String, Boolean> infos) {
    final String _sql = "UPDATE LocationConfig set infos = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = HashtableStringBoolConverter.toJsonHashtable(infos);
        // A null converter result stores SQL NULL in infos.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Same pattern as updateInfos, writing the warnings column only.
  @Override
  public void updateWarnings(final int id, @NonNull final Hashtable<String, Boolean> warnings) {
    final String _sql = "UPDATE LocationConfig set warnings = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Serialized with the same converter the adapters use, so getAll reads it back through
        // fromJsonHashtable.
        final String _tmp = HashtableStringBoolConverter.toJsonHashtable(warnings);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Replaces only the chosen Hnd station list; allHndStations is left as stored.
  @Override
  public void updateHnd(final int id, @NonNull final List<HndStation> hndStations) {
    final String _sql = "UPDATE LocationConfig set choosenHndStations = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The list is turned into JSON text before binding; a null result is stored as SQL NULL.
        final String _tmp = ListHndStationConverter.toJsonHndStationList(hndStations);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Replaces only the chosen Lueb station list; allLuebStations is left as stored.
  @Override
  public void updateLueb(final int id, @NonNull final List<LuebStation> luebStations) {
    final String _sql = "UPDATE LocationConfig set choosenLuebStations = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Uses the same list converter as the adapters, so the column stays readable by
        // fromJsonLuebStationList.
        final String _tmp = ListLuebStationConverter.toJsonLuebStationList(luebStations);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes by id without needing an entity, in its own write transaction. A missing id deletes
  // nothing and raises nothing.
  @Override
  public void delete(final int id) {
    final String _sql = "DELETE FROM LocationConfig WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list. Every converter call in this class is static, so no converter instance
  // has to be supplied.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
