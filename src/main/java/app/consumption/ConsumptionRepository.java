/*
 * Lazily created holder of the Room database for Consumption data, together with a single-thread
 * executor. The constructor does by hand what a Room database builder does: it checks the name and
 * the context, picks the journal mode, builds a DatabaseConfiguration, loads the generated
 * ConsumptionDb_Impl by reflection and initialises it. ConsumptionUsageUpdater and
 * ConsumptionDeliveryTask read its database field, and the updater also keeps the day's record in
 * current.
 */
package app.consumption;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.jaltevio.Appl;
import com.jaltevio.statrepo.ConsumptionDb;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConsumptionRepository {
    /**
     * Single-thread executor: tasks run one at a time, in the order they are submitted.
     */
    public ExecutorService executor;
    public ConsumptionDb database;
    /**
     * Today's record as last read or created by ConsumptionUsageUpdater; it is written from
     * whatever thread runs that task.
     */
    public Consumption current;

    public static ConsumptionRepository instance;

    public ConsumptionRepository() {
        executor = Executors.newSingleThreadExecutor();
        // Appl.instance must already be set when this runs; if it is still null, the check below
        // throws IllegalArgumentException.
        Appl context = Appl.instance;
        if ("db".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // Room's shared IO executor becomes the query executor of the configuration.
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // AUTOMATIC resolves to write-ahead logging, except on a low-RAM device.
        RoomDatabase.JournalMode resolvedMode = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice()
                ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        // By position: no callbacks, main-thread queries disallowed, the resolved journal mode,
        // the IO executor, migrations required with an empty migration container, and no versions
        // exempt from that.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "db", openHelperFactory, migrationContainer, null, false,
                resolvedMode, ioExecutor, true, null);
        // The generated implementation is named <ClassName>_Impl in the same package
        String packageName = ConsumptionDb.class.getPackage().getName();
        String canonicalName = ConsumptionDb.class.getCanonicalName();
        // For com.jaltevio.statrepo.ConsumptionDb the package prefix and dot are cut off, which
        // gives ConsumptionDb_Impl. A nested Outer.Inner would give Outer_Inner_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object impl;
        try {
            // newInstance needs an accessible no-argument constructor; each reflective failure is
            // rethrown as a RuntimeException that names ConsumptionDb.
            impl = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + ConsumptionDb.class.getCanonicalName()
                    + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + ConsumptionDb.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + ConsumptionDb.class.getCanonicalName());
        }
        RoomDatabase roomDatabase = (RoomDatabase) impl;
        // init applies the configuration to the instance and must run before getConsumptionDao or
        // any query.
        roomDatabase.init(configuration);
        database = (ConsumptionDb) roomDatabase;
    }

    /**
     * Creates the repository, and with it the database, on the first call and returns that same
     * object on every later call.
     */
    public static ConsumptionRepository getInstance() {
        if (instance == null) {
            instance = new ConsumptionRepository();
        }
        return instance;
    }

}
