/*
 * Room insert adapter for a whole Consumption record: createQuery gives an INSERT OR ABORT over
 * six columns, and bind fills placeholders 1 to 6 in that column order. With OR ABORT, a
 * constraint violation undoes the statement and surfaces as an exception from insert.
 */
package app.consumption;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ConsumptionInsertAdapter extends EntityInsertionAdapter<Consumption> {
    public ConsumptionInsertAdapter(ConsumptionDaoImpl daoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `Consumption`(`id`,`date`,`mobileDown`,`mobileUp`,`wifiDown`,`wifiUp`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Consumption consumption) {
        if (consumption.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, consumption.id);
        }
        // Placeholder numbers must follow the column list in createQuery; reordering one without
        // the other writes values into the wrong columns.
        statement.bindLong(2, consumption.date);
        statement.bindLong(3, consumption.mobileDown);
        statement.bindLong(4, consumption.mobileUp);
        statement.bindLong(5, consumption.wifiDown);
        statement.bindLong(6, consumption.wifiUp);
    }
}
