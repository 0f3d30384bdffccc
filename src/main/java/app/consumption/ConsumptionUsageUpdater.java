/*
 * Folds one batch of traffic counters into today's stored record. run() looks the record up by
 * Helpers.todayKey(), keeps it in the repository's shared current field, adds the four deltas,
 * then writes it back in a transaction: through the insertion adapter for a new record, or through
 * the update adapter's statement for an existing one. All database work is synchronous, so the
 * task must run off the main thread.
 */
package app.consumption;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.Helpers;

/**
 * Adds usage deltas to the row whose id is today's key. It inserts that row when it is missing and
 * updates it otherwise.
 */
public class ConsumptionUsageUpdater implements Runnable {
    public final ConsumptionRepository repository;
    /**
     * Each delta is added unchanged to the stored counter of the same name.
     */
    public final long mobileDownDelta;
    public final long mobileUpDelta;
    public final long wifiDownDelta;
    public final long wifiUpDelta;

    public ConsumptionUsageUpdater(ConsumptionRepository repository, long mobileDownDelta, long mobileUpDelta, long wifiDownDelta, long wifiUpDelta) {
        this.repository = repository;
        this.mobileDownDelta = mobileDownDelta;
        this.mobileUpDelta = mobileUpDelta;
        this.wifiDownDelta = wifiDownDelta;
        this.wifiUpDelta = wifiUpDelta;
    }

    @Override
    public void run() {
        ConsumptionDao consumptionDao = repository.database.getConsumptionDao();
        String id = Helpers.todayKey();
        // findById returns null when no row has today's key, and that selects the insert branch
        // below.
        repository.current = consumptionDao.findById(id);
        boolean newRecord = false;
        if (repository.current == null) {
            newRecord = true;
            repository.current = new Consumption();
            repository.current.id = Helpers.todayKey();
            // The date is set only when the record is created; updates keep the stored date.
            repository.current.date = System.currentTimeMillis();
        }
        // Example: a stored mobileDown of 5000 with a delta of 1200 is written back as 6200.
        repository.current.mobileDown += mobileDownDelta;
        repository.current.mobileUp += mobileUpDelta;
        repository.current.wifiDown += wifiDownDelta;
        repository.current.wifiUp += wifiUpDelta;
        if (newRecord) {
            ConsumptionDaoImpl daoImpl = (ConsumptionDaoImpl) repository.database.getConsumptionDao();
            Consumption consumption = repository.current;
            daoImpl.database.beginTransaction();
            // The endTransaction() call in finally runs whether the insert succeeds or throws.
            try {
                daoImpl.insertionAdapter.insert(consumption);
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
        } else {
            ConsumptionDaoImpl daoImpl = (ConsumptionDaoImpl) repository.database.getConsumptionDao();
            Consumption consumption = repository.current;
            daoImpl.database.beginTransaction();
            try {
                // Acquire the shared statement, bind, execute, then release it
                ConsumptionUpdateAdapter updateAdapter = (ConsumptionUpdateAdapter) daoImpl.updateAdapter;
                SupportSQLiteStatement statement = updateAdapter.acquire();
                try {
                    updateAdapter.bind(statement, consumption);
                } catch (Throwable t) {
                    updateAdapter.release(statement);
                    // Rethrowing skips setTransactionSuccessful, so endTransaction rolls the
                    // transaction back.
                    throw t;
                }
                try {
                    statement.executeUpdateDelete();
                } catch (Throwable t) {
                    updateAdapter.release(statement);
                    throw t;
                }
                updateAdapter.release(statement);
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
        }
    }
}
