/*
 * Concrete database over a single Consumption table. It builds the SQLite open helper from the
 * given configuration, tracks changes to that table, can wipe it inside a transaction, and lazily
 * creates one DAO shared by all callers using double-checked locking.
 */
package com.jaltevio.statrepo;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.consumption.ConsumptionDao;
import app.consumption.ConsumptionDaoImpl;
import app.consumption.OpenHelperCallback;

public final class ConsumptionDb_Impl extends ConsumptionDb {

    /**
     * Volatile so that a DAO published inside the synchronized block is seen fully built by
     * threads taking the unsynchronized fast path.
     */
    public volatile ConsumptionDao consumptionDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Wraps the schema callback at version 1 together with two identity hashes that are
        // checked against the stored schema.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenHelperCallback(this, 1),
                "ae71fc99f02f24b798c89923d3512778",
                "7a26b2181fdda09e8fa33028918e747a");
        final Context context = config.context;
        final String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration configuration =
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // Throws ClassCastException if the configuration carries any other factory type.
        return ((FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory).create(configuration);
    }

    @Override
    public void clearAllTables() {
        beginTransaction();
        try {
            // Runs inside the transaction, so the delete is rolled back if it fails before
            // setTransactionSuccessful.
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Consumption`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Consumption");
    }

    @Override
    public ConsumptionDao getConsumptionDao() {
        if (consumptionDao != null) {
            return consumptionDao;
        } else {
            synchronized (this) {
                if (consumptionDao == null) {
                    consumptionDao = new ConsumptionDaoImpl(this);
                }
                return consumptionDao;
            }
        }
    }
}
