/*
 * Abstract database type exposing the consumption DAO for subclasses to supply.
 */
package com.jaltevio.statrepo;

import androidx.room.RoomDatabase;

import app.consumption.ConsumptionDao;

public abstract class ConsumptionDb extends RoomDatabase {
    public abstract ConsumptionDao getConsumptionDao();
}
