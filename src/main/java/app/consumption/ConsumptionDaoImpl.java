/*
 * Reads Consumption rows through hand-built Room queries and holds the write adapters that other
 * classes use. getAll and findById each take a pooled RoomSQLiteQuery, run it, copy the cursor
 * columns into new Consumption objects, then close the cursor and release the query in finally.
 * insertionAdapter and updateAdapter are public because ConsumptionUsageUpdater reaches into them
 * directly for its writes.
 */
package app.consumption;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public final class ConsumptionDaoImpl implements ConsumptionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public ConsumptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ConsumptionInsertAdapter(this, database);
        new ConsumptionDeleteAdapter(this, database);
        this.updateAdapter = new ConsumptionUpdateAdapter(this, database);
    }

    public List<Consumption> getAll() {
        // The second argument is the number of bind slots; Room pools queries by that number, so
        // the query must be released once it is done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Consumption", 0);
        Cursor cursor = this.database.query(query);
        try {
            // Indices are resolved by name once, before the loop; a missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            int column = cursor.getColumnIndexOrThrow("id");
            int column2 = cursor.getColumnIndexOrThrow("date");
            int column3 = cursor.getColumnIndexOrThrow("mobileDown");
            int column4 = cursor.getColumnIndexOrThrow("mobileUp");
            int column5 = cursor.getColumnIndexOrThrow("wifiDown");
            int column6 = cursor.getColumnIndexOrThrow("wifiUp");
            // Sized to the row count; an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first.
            while (cursor.moveToNext()) {
                Consumption consumption = new Consumption();
                consumption.id = cursor.getString(column);
                consumption.date = cursor.getLong(column2);
                consumption.mobileDown = cursor.getLong(column3);
                consumption.mobileUp = cursor.getLong(column4);
                consumption.wifiDown = cursor.getLong(column5);
                consumption.wifiUp = cursor.getLong(column6);
                arrayList.add(consumption);
            }
            return arrayList;
        } finally {
            // Closes the cursor and returns the query to the pool whether the mapping succeeds or
            // throws.
            cursor.close();
            query.release();
        }
    }

    public Consumption findById(String id) {
        Consumption consumption;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Consumption WHERE id = ?", 1);
        // A null id is bound as SQL NULL, which matches no row.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        Cursor cursor = this.database.query(query);
        try {
            int column = cursor.getColumnIndexOrThrow("id");
            int column2 = cursor.getColumnIndexOrThrow("date");
            int column3 = cursor.getColumnIndexOrThrow("mobileDown");
            int column4 = cursor.getColumnIndexOrThrow("mobileUp");
            int column5 = cursor.getColumnIndexOrThrow("wifiDown");
            int column6 = cursor.getColumnIndexOrThrow("wifiUp");
            // Only the first matching row is read; no match returns null, which
            // ConsumptionUsageUpdater tests for.
            if (cursor.moveToFirst()) {
                consumption = new Consumption();
                consumption.id = cursor.getString(column);
                consumption.date = cursor.getLong(column2);
                consumption.mobileDown = cursor.getLong(column3);
                consumption.mobileUp = cursor.getLong(column4);
                consumption.wifiDown = cursor.getLong(column5);
                consumption.wifiUp = cursor.getLong(column6);
            } else {
                consumption = null;
            }
            return consumption;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
