package app.consumption;

import com.jaltevio.Appl;
import com.jaltevio.statrepo.ConsumptionDb;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the single database instance, a single-thread executor and the last written row.
 */
public class ConsumptionRepository {
    public ExecutorService executor;
    public ConsumptionDb database;
    public Consumption current;

    public static ConsumptionRepository instance;

    public ConsumptionRepository() {
        // A single thread runs submitted tasks one at a time, in submission order.
        executor = Executors.newSingleThreadExecutor();
        Appl context = Appl.instance;
        if ("db".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        a.o.f.b_2 journalMode = a.o.f.b_2.AUTOMATIC;
        a.o.f.c_2 migrationContainer = new a.o.f.c_2();
        // Appl.instance must already be set when the first getInstance call happens.
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = a.c.a.a.c_2.b;
        a.q.a.a.e_2 openHelperFactory = new a.q.a.a.e_2();
        a.o.a_2 configuration = new a.o.a_2(context, "db", openHelperFactory, migrationContainer, null, false,
                journalMode.a(context), ioExecutor, true, null);
        // The generated implementation is named <ClassName>_Impl in the same package
        String packageName = ConsumptionDb.class.getPackage().getName();
        String canonicalName = ConsumptionDb.class.getCanonicalName();
        // For com.jaltevio.statrepo.ConsumptionDb the package prefix and dot are cut off, which
        // gives ConsumptionDb_Impl. A nested Outer.Inner would give Outer_Inner_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object impl;
        try {
            // The class needs an accessible no-argument constructor. Every failure is rethrown as
            // a RuntimeException that names the class.
            impl = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + ConsumptionDb.class.getCanonicalName()
                    + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + ConsumptionDb.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + ConsumptionDb.class.getCanonicalName());
        }
        a.o.f roomDatabase = (a.o.f) impl;
        // The configuration is applied before the instance is stored in database.
        roomDatabase.b(configuration);
        database = (ConsumptionDb) roomDatabase;
    }

    /**
     * Creates the repository on the first call and returns the same object afterwards.
     */
    public static ConsumptionRepository getInstance() {
        if (instance == null) {
            instance = new ConsumptionRepository();
        }
        return instance;
    }

}
