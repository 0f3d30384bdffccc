/*
 * Room's open helper is given the schema for the single Consumption table. createAllTables builds
 * it with one row per day, keyed by the text id, and four counters. dropAllTables removes it. The
 * version passed to the superclass lets the helper tell a stored database of another schema
 * version.
 */
package app.consumption;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jaltevio.statrepo.ConsumptionDb_Impl;

/**
 * Creates and drops the Consumption table for the database's open helper.
 */
public class OpenHelperCallback extends RoomOpenHelper.Delegate {
    /**
     * The database is not kept: the table work needs only the SQLite handle that each call gets.
     */
    public OpenHelperCallback(ConsumptionDb_Impl database, int version) {
        // The version is the only value kept; the open helper compares it with the stored
        // database's version.
        super(version);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated create harmless. The four counters are NOT NULL, so every
        // row carries all of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Consumption` (`id` TEXT, `date` INTEGER NOT NULL, `mobileDown` INTEGER NOT NULL, `mobileUp` INTEGER NOT NULL, `wifiDown` INTEGER NOT NULL, `wifiUp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps the drop from failing when the table is already gone.
        db.execSQL("DROP TABLE IF EXISTS `Consumption`");
    }

    /**
     * No extra setup is needed after the table is first created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * Nothing is checked or prepared on each open.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }
}
