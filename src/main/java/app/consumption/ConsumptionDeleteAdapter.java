/*
 * Room delete adapter for Consumption rows keyed by id: createQuery gives the DELETE with one
 * placeholder, and bind fills it from the record, binding SQL NULL for a null id, which matches no
 * row because NULL never compares equal.
 */
package app.consumption;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ConsumptionDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ConsumptionDeleteAdapter(ConsumptionDaoImpl daoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Consumption` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        String id = ((Consumption) value).id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
    }
}
