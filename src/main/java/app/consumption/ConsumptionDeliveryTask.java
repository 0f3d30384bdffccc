/*
 * Loads every Consumption row through the repository's DAO and hands the list to the callback on
 * the thread that runs this task; the Room configuration here requires that thread to be off the
 * main thread.
 */
package app.consumption;

import android.webkit.ValueCallback;

public class ConsumptionDeliveryTask implements Runnable {
    public final ConsumptionRepository repository;
    public final ValueCallback callback;

    public ConsumptionDeliveryTask(ConsumptionRepository repository, ValueCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        ConsumptionDao consumptionDao = repository.database.getConsumptionDao();
        callback.onReceiveValue(consumptionDao.getAll());
    }
}
