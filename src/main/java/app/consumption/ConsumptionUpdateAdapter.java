/*
 * Room update adapter that rewrites all six columns of the Consumption row matched by id.
 * createQuery gives an UPDATE OR ABORT with seven placeholders; bind fills 1 to 6 with the
 * record's values and 7 with its id for the WHERE clause, so the row keeps its key.
 */
package app.consumption;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ConsumptionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ConsumptionUpdateAdapter(ConsumptionDaoImpl daoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Consumption` SET `id` = ?,`date` = ?,`mobileDown` = ?,`mobileUp` = ?,`wifiDown` = ?,`wifiUp` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        Consumption consumption = (Consumption) value;
        String id = consumption.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        statement.bindLong(2, consumption.date);
        statement.bindLong(3, consumption.mobileDown);
        statement.bindLong(4, consumption.mobileUp);
        statement.bindLong(5, consumption.wifiDown);
        statement.bindLong(6, consumption.wifiUp);
        // A null id binds NULL here too, so the WHERE clause matches no row and the update changes
        // nothing.
        String id2 = consumption.id;
        if (id2 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, id2);
        }
    }
}
