package app.consumption;

public class ConsumptionInsertAdapter extends a.o.c_2<Consumption> {
    public ConsumptionInsertAdapter(ConsumptionDaoImpl daoImpl, a.o.f database) {
        super(database);
    }

    @Override
    public String c() {
        // OR ABORT makes a duplicate id fail the insert instead of replacing the row.
        return "INSERT OR ABORT INTO `Consumption`(`id`,`date`,`mobileDown`,`mobileUp`,`wifiDown`,`wifiUp`) VALUES (?,?,?,?,?,?)";
    }
}
