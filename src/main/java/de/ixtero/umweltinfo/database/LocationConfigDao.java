/*
 * Declares the Room queries on the locationconfig table, and Room generates their implementation.
 * getAll returns rows ordered by orderNum, and getLocationIds returns ids ordered by id. Each
 * targeted UPDATE rewrites one column of the row with the given id and passes its parameter
 * through the database's converters.
 */
package de.ixtero.umweltinfo.database;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;

import java.util.Hashtable;
import java.util.List;

@Dao
public interface LocationConfigDao {
    @Query("SELECT * FROM locationconfig ORDER BY orderNum ASC")
    List<LocationConfig> getAll();

    @Query("SELECT id FROM locationconfig ORDER BY id ASC")
    List<Integer> getLocationIds();

    /**
     * REPLACE deletes any row whose id or wzId clashes and then inserts, so re-adding a known wzId
     * yields a fresh row rather than an error. insert returns the new row id.
     */
    @Insert(onConflict = REPLACE)
    void insertAll(LocationConfig... locationConfigs);

    @Insert(onConflict = REPLACE)
    long insert(LocationConfig locationConfig);

    @Query("UPDATE locationconfig SET warnings = :warnings WHERE id = :id")
    void updateWarnings(final int id, final Hashtable<String, Boolean> warnings);

    @Query("UPDATE locationconfig SET hnd_stat = :hndStations WHERE id = :id")
    void updateHnd(final int id, final List<HndStation> hndStations);

    @Query("UPDATE locationconfig SET lueb_stat = :luebStations WHERE id = :id")
    void updateLueb(final int id, final List<LuebStation> luebStations);

    @Query("UPDATE locationconfig SET infos = :infos WHERE id = :id")
    void updateInfos(final int id, final Hashtable<String, Boolean> infos);

    @Query("UPDATE locationconfig SET orderNum = :orderNum WHERE id = :id")
    void updateOrder(final int id, final int orderNum);

    @Query("SELECT * FROM locationconfig WHERE id = :id")
    LocationConfig getLocationForId(int id);

    /**
     * wzId is unique, so at most one row matches, and no match gives null.
     */
    @Query("SELECT * FROM locationconfig WHERE wzId = :id")
    LocationConfig getLocationForWzId(String id);

    @Update
    void update(LocationConfig locationConfig);

    @Delete
    void delete(LocationConfig locationConfig);

    @Query("DELETE FROM locationconfig WHERE id = :id")
    void delete(int id);
}
