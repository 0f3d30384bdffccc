/*
 * Room queries read back the daily usage rows that are keyed by day.
 */
package app.consumption;

import java.util.List;

/**
 * Queries over the Consumption table, one row per day.
 */
public interface ConsumptionDao {
    List<Consumption> getAll();

    /**
     * The id is a day key. A day with no row gives null.
     */
    Consumption findById(String id);
}
