package app.consumption;

public class ConsumptionUpdateAdapter extends a.o.b_2 {
    public ConsumptionUpdateAdapter(ConsumptionDaoImpl daoImpl, a.o.f database) {
        super(database);
    }

    @Override
    public String c() {
        // Seven placeholders: the six SET values, then the id again for the WHERE clause.
        return "UPDATE OR ABORT `Consumption` SET `id` = ?,`date` = ?,`mobileDown` = ?,`mobileUp` = ?,`wifiDown` = ?,`wifiUp` = ? WHERE `id` = ?";
    }

    @Override
    public void a(a.q.a.f statement, Object value) {
        Consumption consumption = (Consumption) value;
        String id = consumption.id;
        // A null id is bound as SQL NULL rather than as a string.
        if (id == null) {
            statement.a(1);
        } else {
            statement.a(1, id);
        }
        statement.a(2, consumption.date);
        statement.a(3, consumption.mobileDown);
        statement.a(4, consumption.mobileUp);
        statement.a(5, consumption.wifiDown);
        statement.a(6, consumption.wifiUp);
        // The id is bound again for placeholder 7. The same id is written and matched, so a row
        // never changes its id here.
        String id2 = consumption.id;
        if (id2 == null) {
            statement.a(7);
        } else {
            statement.a(7, id2);
        }
    }
}
