package app.consumption;

import b.c.b.a.h.a.jY;

/**
 * Adds usage deltas to the row whose id comes from jY.d(). It inserts that row when it is missing
 * and updates it otherwise.
 */
public class ConsumptionUsageUpdater implements Runnable {
    public final ConsumptionRepository repository;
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
        String id = jY.d();
        // repository.current is replaced on every run and ends up holding the row just written.
        repository.current = ((ConsumptionDaoImpl) consumptionDao).findById(id);
        boolean newRecord = false;
        if (repository.current == null) {
            newRecord = true;
            repository.current = new Consumption();
            repository.current.id = jY.d();
            // The date is set only when the row is created. Later runs keep it.
            repository.current.date = System.currentTimeMillis();
        }
        // Deltas add to the stored totals. For example, a stored mobileDown of 1000 plus a delta
        // of 250 writes 1250.
        repository.current.mobileDown += mobileDownDelta;
        repository.current.mobileUp += mobileUpDelta;
        repository.current.wifiDown += wifiDownDelta;
        repository.current.wifiUp += wifiUpDelta;
        // A new row is inserted and an existing one updated. Inserting an existing id would be
        // rejected by INSERT OR ABORT.
        if (newRecord) {
            ConsumptionDaoImpl daoImpl = (ConsumptionDaoImpl) repository.database.getConsumptionDao();
            Consumption consumption = repository.current;
            daoImpl.database.b();
            // The d() call in finally runs whether the insert succeeds or throws.
            try {
                daoImpl.insertionAdapter.a(consumption);
                daoImpl.database.j();
            } finally {
                daoImpl.database.d();
            }
        } else {
            ConsumptionDaoImpl daoImpl = (ConsumptionDaoImpl) repository.database.getConsumptionDao();
            Consumption consumption = repository.current;
            daoImpl.database.b();
            try {
                // Acquire the shared statement, bind, execute, then release it
                a.o.b_2 updateAdapter = daoImpl.updateAdapter;
                a.q.a.f statement = updateAdapter.a();
                try {
                    updateAdapter.a(statement, consumption);
                } catch (Throwable t) {
                    updateAdapter.a(statement);
                    throw t;
                }
                a.q.a.a.g frameworkStatement = (a.q.a.a.g) statement;
                try {
                    frameworkStatement.b.executeUpdateDelete();
                } catch (Throwable t) {
                    updateAdapter.a(statement);
                    throw t;
                }
                if (frameworkStatement == updateAdapter.c) {
                    updateAdapter.a.set(false);
                }
                daoImpl.database.j();
            } finally {
                daoImpl.database.d();
            }
        }
    }
}
