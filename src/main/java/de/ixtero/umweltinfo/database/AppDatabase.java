/*
 * Declares the Room database, version 1, holding one table of LocationConfig rows that is reached
 * through locationConfigDao.
 */
package de.ixtero.umweltinfo.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import de.ixtero.umweltinfo.database.converters.HashtableStringBoolConverter;
import de.ixtero.umweltinfo.database.converters.ListHndStationConverter;
import de.ixtero.umweltinfo.database.converters.ListLuebStationConverter;

@Database(entities = {LocationConfig.class}, version = 1)
@TypeConverters({HashtableStringBoolConverter.class, ListLuebStationConverter.class, ListHndStationConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    public abstract LocationConfigDao locationConfigDao();

}
