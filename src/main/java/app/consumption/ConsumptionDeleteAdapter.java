package app.consumption;

/**
 * Binds only the id. A null id is bound as SQL NULL, and "= NULL" matches no row.
 */
public class ConsumptionDeleteAdapter extends a.o.b_2 {
    public ConsumptionDeleteAdapter(ConsumptionDaoImpl daoImpl, a.o.f database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM `Consumption` WHERE `id` = ?";
    }

    @Override
    public void a(a.q.a.f statement, Object value) {
        String id = ((Consumption) value).id;
        if (id == null) {
            statement.a(1);
        } else {
            statement.a(1, id);
        }
    }
}
